// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.o1_2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class o1_2 {
    public int p;
    public int q;
}
