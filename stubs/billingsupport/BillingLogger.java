// Stand-in for Play Billing's internal log helper (BillingHelper): writes to the Android log.
package billingsupport;

import android.util.Log;

public final class BillingLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
