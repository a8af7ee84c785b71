package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

/**
 * Like ZeppInstallTask, but the download is counted through DownloadCountLoader.
 */
public final class ZeppInstallCountLoaderTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    public ZeppInstallCountLoaderTask(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SingleWatchFaceActivity.installThroughZeppWithCountLoader(activity, activity.watchFace);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index error during the hand-over is shown as a network problem, and the loading
            // dialog closes.
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }
}
