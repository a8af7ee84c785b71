/*
 * Uncaught-exception handler that only writes the throwable to the debug log.
 */
package app.billing;

import android.util.Log;

public final class LogExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d("UtilsForCustom", "uncaughtException: " + e);
    }
}
