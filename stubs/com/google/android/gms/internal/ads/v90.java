// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.v90), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class v90 extends n71 {
    public v90(q41 source, int length, n71 stream) {
    }
}
