// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.t60), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class t60 {
    public static Executor e;
}
