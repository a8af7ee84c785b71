// Stub of a Google Analytics for Firebase (measurement) internal (com.google.android.gms.internal.measurement.z), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.r6_2;

public interface z {
    r6_2 b(n_2 value);
}
