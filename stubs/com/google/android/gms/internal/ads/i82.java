// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.i82), named only by the kept library-internal Dispatcher, CrossProcessLock and TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.y_2;

public interface i82 {
    void d(p30 value, y_2 callback);

    void x(mw adapter);
}
