// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.df2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public interface df2 {
    do1 a(int groupIndex, n90 group, int[] supports);
}
