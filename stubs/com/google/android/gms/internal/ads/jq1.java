// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.jq1), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface jq1 {
    void s(Throwable throwable);

    void f(Object value);
}
