// Stand-in for the app's Fetch2 Func<Error> callback (com.tonyodev.fetch2 not served): the downloader
// stand-in calls it with the hb.b_2 error of a failed download; it logs it.
package callbacks;

import android.util.Log;

import handlers.ResultCallback;

public final class DownloadErrorCallback implements ResultCallback {
    public DownloadErrorCallback(int type) {
    }

    @Override
    public void handleResult(Object error) {
        Log.d("Downloader", "download failed: " + error);
    }
}
