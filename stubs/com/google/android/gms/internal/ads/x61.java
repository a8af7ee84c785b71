// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.x61), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface x61 {
    n71 zza();
}
