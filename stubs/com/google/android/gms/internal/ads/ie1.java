// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ie1), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import wrap.Holder;

public abstract class ie1 {
    public ie1 a;

    public abstract void E2(boolean value);

    public abstract void K();

    public abstract void w3(Holder context);
}
