// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.jf2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class jf2 {
    public static co1 e;
}
