// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.yo), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class yo {
    public static Object v0;
}
