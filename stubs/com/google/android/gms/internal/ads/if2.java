// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.if2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class if2 {
    public if2(int groupIndex, n90 group, int index, ze2 config, int support, boolean withinLimit) {
    }
}
