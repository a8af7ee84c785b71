// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.d21), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class d21 {
    public d21 c;
    public int t;
}
