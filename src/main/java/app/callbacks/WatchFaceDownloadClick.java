/*
 * Handles the download button on the watch-face screen. After closing the progress dialog, it
 * checks that an image is chosen, the network is up and the activity is ready. It then starts a
 * thread that logs an analytics event, gathers the watch-face bytes and a JPEG of the preview, and
 * posts SaveWatchFaceFilesTask to the activity's handler. An I/O failure on that thread posts an
 * error toast instead.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import app.watch.WatchUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

public final class WatchFaceDownloadClick implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public WatchFaceDownloadClick(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The thread is built on every click but started only when all the checks below pass.
        Thread watchFaceSaveTask = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The analytics bundle always carries the SDK level and the method "zepp". The
                    // device name is added only when a device is selected.
                    Bundle zeppBundle = new Bundle();
                    if (activity.selectedDevice != null) {
                        zeppBundle.putString("device", activity.selectedDevice.name);
                    }
                    zeppBundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));
                    zeppBundle.putString("method", "zepp");
                    activity.analytics.logEvent("METHOD", zeppBundle);

                    URL downloadUrl = new URL(WatchUtils.downloadBaseUrl + "watch-face-file/" + activity.watchFace.getFileName());
                    // In "add" mode the bytes already held in addedWatchFileBytes are used. Any
                    // other mode reads them from the URL built from the base URL and the face's
                    // file name.
                    if (activity.watchMode != null && activity.watchMode.equals("add")) {
                        activity.watchFileBytes = activity.addedWatchFileBytes;
                    } else {
                        activity.watchFileBytes = WatchUtils.readUrlBytes(downloadUrl);
                    }
                    // The preview bitmap is compressed into memory as a JPEG at quality 70 and
                    // stored as previewJpeg for the save task.
                    Bitmap resizedToZepp = activity.previewBitmap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resizedToZepp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    activity.previewJpeg = baos.toByteArray();
                    // Custom mode replaces the bytes with
                    // Downloads/amazfitcustom/customwatch1.zip. The URL has already been read by
                    // this point, so a failed URL read ends the run before the zip is tried.
                    if (activity.watchMode != null && activity.watchMode.equals("custom")) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfitcustom/customwatch1.zip");
                        try (FileInputStream fis = new FileInputStream(file)) {
                            // The buffer is sized from file.length() cast to int and filled by a
                            // single read call.
                            int length = (int) file.length();
                            byte[] content = new byte[length];
                            fis.read(content, 0, length);
                            activity.watchFileBytes = content;
                        }
                    }
                    // The save is posted to the handler only after watchFileBytes and previewJpeg
                    // are both set.
                    activity.handler.post(new SaveWatchFaceFilesTask(activity));
                } catch (IOException e) {
                    // The download or the custom zip failed, so nothing is saved and the user is told.
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getResources().getString(R.string.problem_downloading_zip_file), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        // The progress dialog closes before the checks, so it is gone even when a check fails.
        activity.progressDialog.dismiss();
        // The checks run in this order: no image, then no network, then not ready. Each failure
        // shows its own toast, and the thread is not started.
        if (activity.imageUri == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.choose_an_image), Toast.LENGTH_SHORT).show();
        } else if (WatchUtils.isNetworkConnected(activity)) {
            if (activity.ready) {
                watchFaceSaveTask.start();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.not_ready_wait), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
        }
    }
}
