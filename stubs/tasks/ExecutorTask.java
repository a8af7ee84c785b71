// Stub of a Google Mobile Ads SDK internal Runnable, named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package tasks;

import com.google.android.gms.internal.ads.ii0;

public class ExecutorTask implements Runnable {
    public ExecutorTask(int kind, ii0 owner) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
