// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.fn1), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class fn1 {
    public static cn1 z() {
        throw new UnsupportedOperationException();
    }
}
