// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.w2_2), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class w2_2 {
    public static qq1 x(Object value) {
        throw new UnsupportedOperationException();
    }

    public static qq1 v(qq1 future, Class type, gi0 fallback, Executor executor) {
        throw new UnsupportedOperationException();
    }

    public static qq1 C(qq1 future, hi0 step, Executor executor) {
        throw new UnsupportedOperationException();
    }

    public static void G(qq1 future, np0 callback, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
