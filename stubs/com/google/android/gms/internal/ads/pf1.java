// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.pf1), named only by the kept library-internal Dispatcher and TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface pf1 {
    Object e_4(Object target);
}
