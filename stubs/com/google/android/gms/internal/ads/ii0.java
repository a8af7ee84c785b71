// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ii0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ii0 {
    public Executor a;
}
