// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.g01), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class g01 {
    public Long a;
    public String b;
    public String c;
    public int d;
}
