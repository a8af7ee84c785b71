/*
 * Writes the activity's watch-face bytes and preview JPEG into a folder under the public Downloads
 * directory, then shows a toast with the result. It runs as a Runnable posted to the activity's
 * handler after WatchFaceDownloadClick has filled watchFileBytes and previewJpeg. The folder and
 * both files are named from one id taken from SingleWatchFaceActivity.uniqueId().
 */
package app.callbacks;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveWatchFaceFilesTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    public SaveWatchFaceFilesTask(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Log.d("test123", "run: called thread");
            String uniqueId = SingleWatchFaceActivity.uniqueId();
            // mkdir creates only the last level of a path, so the root folder is made before the
            // per-id subfolder.
            File rootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfit_custom_watches");
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
            File subDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfit_custom_watches/custom_watch_" + uniqueId);
            if (!subDir.exists()) {
                subDir.mkdir();
            }
            // With id X, the files are Downloads/amazfit_custom_watches/custom_watch_X/X.zip and
            // X.jpg.
            File saveZipFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfit_custom_watches/custom_watch_" + uniqueId + "/" + uniqueId + ".zip");
            File savePreviewFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfit_custom_watches/custom_watch_" + uniqueId + "/" + uniqueId + ".jpg");
            // try-with-resources closes each stream even when write throws. Because the zip is
            // written first, a failed zip write means no preview file is written.
            try (OutputStream fos = activity.getContentResolver().openOutputStream(Uri.fromFile(saveZipFile))) {
                fos.write(activity.watchFileBytes);
            }
            try (OutputStream fos123 = activity.getContentResolver().openOutputStream(Uri.fromFile(savePreviewFile))) {
                fos123.write(activity.previewJpeg);
            }
            Toast.makeText(activity, activity.getResources().getString(R.string.downloaded), Toast.LENGTH_SHORT).show();
        } catch (ArrayIndexOutOfBoundsException | FileNotFoundException e) {
            // A missing target or an index error is shown as a network problem and closes the
            // loading dialog. Other I/O errors are shown as a failed save.
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        } catch (IOException e) {
            // Only this branch prints the stack trace before its toast.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }
}
