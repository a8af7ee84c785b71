// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.wf1), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public abstract class wf1 {
    public wf1 f;
    public wf1 c;

    public abstract void L(rf1 value, Throwable throwable);

    public abstract void e(rf1 value);
}
