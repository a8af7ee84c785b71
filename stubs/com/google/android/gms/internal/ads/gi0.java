// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.gi0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class gi0 {
    public gi0(int kind, jq1 callback) {
    }
}
