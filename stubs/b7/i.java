// Stand-in for Play Billing's internal log helper under its minified name (b7.i, f = warn): writes to the Android log.
package b7;

import android.util.Log;

public final class i {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
