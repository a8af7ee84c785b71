// Stub of a Google Mobile Ads SDK internal (ad utilities), named only by the kept library-internal Dispatcher: declaration only, never reached.
package support;

import android.content.Context;

public class AdUtil {
    public static Worker worker;

    public static void deliver(Context context, String value, String text) {
        throw new UnsupportedOperationException();
    }
}
