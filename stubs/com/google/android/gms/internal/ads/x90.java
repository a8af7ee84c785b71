// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.x90), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class x90 {
    public static int M;
}
