// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.hi0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class hi0 {
    public hi0(ii0 owner, jq1 callback, qq1 step) {
    }
}
