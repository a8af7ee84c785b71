// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.ka0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface ka0 {
    void y0(String name, su value);
}
