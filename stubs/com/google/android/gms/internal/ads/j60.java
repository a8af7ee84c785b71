// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.j60), named only by the kept library-internal CrossProcessLock and TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class j60 {
    public static void f(String message) {
        throw new UnsupportedOperationException();
    }

    public static void e(String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
