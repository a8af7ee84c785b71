// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ze2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class ze2 {
    public int a;
    public int b;
    public boolean c;
}
