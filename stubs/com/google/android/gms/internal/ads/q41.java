// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.q41), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class q41 {
    public q41(byte[] bytes) {
    }
}
