// Stub of a Google Mobile Ads SDK internal placed in androidx.appcompat.widget by the minifier (no real class of that name), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package androidx.appcompat.widget;

import com.google.android.gms.internal.ads.eh2;

public class y_2 {
    public y_2(eh2 value, Object owner) {
    }
}
