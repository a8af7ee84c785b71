// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.fi0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import java.util.List;

public class fi0 {
    public List a;
}
