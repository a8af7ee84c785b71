// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.qf1), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface qf1 {
    void zza();
}
