// Stub of a Google Mobile Ads SDK internal Runnable merged into app.util by the minifier, named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package app.util;

import com.google.android.gms.internal.ads.jq1;

public class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, jq1 callback) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
