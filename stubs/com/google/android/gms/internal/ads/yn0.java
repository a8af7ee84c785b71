// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.yn0), named only by the kept library-internal Dispatcher and TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface yn0 {
    void e(Object target);
}
