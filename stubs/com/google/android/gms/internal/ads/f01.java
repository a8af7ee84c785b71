// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.f01), named only by the kept library-internal Dispatcher and TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class f01 {
    public static int t;

    public Context r;
}
