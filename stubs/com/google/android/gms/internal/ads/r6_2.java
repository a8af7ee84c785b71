// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.r6_2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.n_2;

public interface r6_2 {
    r6_2 a();

    void g(String key, n_2 value);
}
