// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.cn1), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface cn1 {
    Object o(if2 value);

    do1 r();
}
