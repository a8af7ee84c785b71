// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ep0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class ep0 extends Exception {
    public ep0(Throwable cause) {
        super(cause);
    }
}
