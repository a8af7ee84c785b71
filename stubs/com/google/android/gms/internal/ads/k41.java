// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.k41), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public abstract class k41 {
    public k41 a;

    public abstract void Z1(mp value);
}
