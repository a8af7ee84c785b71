package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

/**
 * Static-only helper; getDrawable sends every lookup through ResourceManagerInternal.get() with the
 * caller's context.
 */
public final class DrawableHelper {

    public static final Object LOCK;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
        LOCK = new Object();
    }

    public static Drawable getDrawable(Context context, int drawableID) {
        return ResourceManagerInternal.get().getDrawable(context, drawableID);
    }
}
