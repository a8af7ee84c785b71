package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

/**
 * Posted to the activity's handler once the file bytes are in: hands the current watch face to Zepp
 * and counts the download (DownloadCountFetchCallback).
 */
public final class ZeppInstallTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    public ZeppInstallTask(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SingleWatchFaceActivity.installThroughZepp(activity, activity.watchFace);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index error during the hand-over is shown as a network problem, and the loading
            // dialog closes.
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }
}
