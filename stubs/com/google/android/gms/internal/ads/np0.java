// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.np0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class np0 {
    public np0(int kind, ii0 owner, jq1 callback) {
    }
}
