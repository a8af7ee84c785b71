// Stub of a Google Analytics for Firebase (measurement) internal (com.google.android.gms.internal.measurement.n_2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.measurement;

public class n_2 {
}
