package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

/**
 * Posted to the activity's handler to load half-year data for the current watch face.
 */
public final class HalfYearlyLoadTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    public HalfYearlyLoadTask(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SingleWatchFaceActivity.loadHalfYearlyData(activity, activity.watchFace);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index error during loading is shown as a network problem, and the loading dialog
            // closes.
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }
}
