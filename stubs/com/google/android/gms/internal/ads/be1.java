// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.be1), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class be1 extends Exception {
    public be1(Throwable cause) {
        super(cause);
    }
}
