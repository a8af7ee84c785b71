// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.f60), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface f60 {
    boolean g_5(String text);
}
