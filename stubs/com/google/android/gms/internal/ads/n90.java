// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.n90), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class n90 {
    public o1_2[] c;
}
