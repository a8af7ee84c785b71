/*
 * Handles the install button on the watch-face screen. A new thread picks the watch-face bytes
 * according to watchMode and then posts ZeppInstallTask to the activity's handler, or posts an
 * error toast if reading fails. The click starts the thread and closes the progress dialog
 * straight away, with no image, network or ready check.
 */
package app.callbacks;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import app.watch.WatchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Loads the watch-face file bytes on a background thread, then posts ZeppInstallTask to the
 * activity's handler.
 */
public final class WatchFaceLoadClick implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public WatchFaceLoadClick(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread watchFaceSaveTask = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is built in every mode but read only when the mode is not "add".
                    URL downloadUrl = new URL(WatchUtils.downloadBaseUrl + "watch-face-file/" + activity.watchFace.getFileName());
                    // Source rules: "add" reuses addedWatchFileBytes, "custom" takes the Downloads zip,
                    // and anything else uses the URL bytes.
                    if (activity.watchMode != null && activity.watchMode.equals("add")) {
                        activity.watchFileBytes = activity.addedWatchFileBytes;
                    } else {
                        activity.watchFileBytes = WatchUtils.readUrlBytes(downloadUrl);
                    }
                    // In custom mode the URL bytes are read first and then replaced by the
                    // Downloads zip, so a failed URL read ends the run before the zip is tried.
                    if (activity.watchMode != null && activity.watchMode.equals("custom")) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfitcustom/customwatch1.zip");
                        try (FileInputStream fis = new FileInputStream(file)) {
                            // The buffer size comes from file.length() cast to int, and one read
                            // call fills it.
                            int length = (int) file.length();
                            byte[] content = new byte[length];
                            fis.read(content, 0, length);
                            activity.watchFileBytes = content;
                        }
                    }
                    // The install is posted only after watchFileBytes has been set for the chosen
                    // mode.
                    activity.handler.post(new ZeppInstallTask(activity));
                } catch (IOException e) {
                    // The URL read or the custom zip failed, so nothing is loaded and the user is told.
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getResources().getString(R.string.problem_downloading_zip_file), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // The dismiss does not wait for the thread, so the dialog closes while the load is still
        // running.
        watchFaceSaveTask.start();
        activity.progressDialog.dismiss();
    }
}
