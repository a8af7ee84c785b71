/*
 * Removes the amazfitcustom folder under the public Downloads directory if it exists, then asks
 * SingleWatchFaceActivity to reload its current watch face. The reload happens whether or not
 * anything was deleted.
 */
package app.callbacks;

import android.os.Environment;
import android.util.Log;

import app.billing.CustomWatchUtils;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import java.io.File;

public final class DeleteCustomFilesTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    public DeleteCustomFilesTask(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        File rootPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfitcustom/");
        if (rootPath.exists()) {
            String[] downloadFolders = SingleWatchFaceActivity.downloadFolders;
            Log.d("test123", "run: delete initiated");
            CustomWatchUtils.deleteRecursively(rootPath);
            Log.d("test123", "run: deleted");
        }
        // The reload runs directly on whatever thread runs this task.
        activity.reloadWatchFace(activity.watchFace);
    }
}
