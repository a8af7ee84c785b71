// Stub of appcompat's ResourceManagerInternal under its minified name (z0), named only by the kept library-internal DrawableHelper (DESIGN §2B): declaration only, never reached.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class z0 {
    public static z0 c() {
        throw new UnsupportedOperationException();
    }

    public abstract Drawable e(Context context, int resId);
}
