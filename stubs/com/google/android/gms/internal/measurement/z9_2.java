// Stub of a Google Analytics for Firebase (measurement) internal (com.google.android.gms.internal.measurement.z9_2), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.measurement;

public abstract class z9_2 {
    public static z9_2 s;

    public abstract z9_2 zza();

    public abstract Object j();
}
