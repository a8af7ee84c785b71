// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ro0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ro0 {
    void y(boolean immersive, Context context, nk0 listener) throws ep0;
}
