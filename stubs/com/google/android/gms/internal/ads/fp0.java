// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.fp0), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface fp0 {
    void b(Object target, eh2 value);
}
