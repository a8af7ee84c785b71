// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.jd), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

import app.util.Dispatcher;

public class jd implements Runnable {
    public jd(int kind, Dispatcher dispatcher, ce result) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
