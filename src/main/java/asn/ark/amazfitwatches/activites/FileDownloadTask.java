/*
 * Fills activity.watchFileBytes and then hands control to the UI thread. In "add" mode the bytes
 * come from addedWatchFileBytes; in any other mode they are read from the remote face URL. In
 * "custom" mode, or when customWatchFile is set, the result is then replaced by the contents of a
 * zip in the public Downloads folder. Analytics are logged first. Any IOException replaces the
 * install step with a toast and closes the progress dialog.
 */
package asn.ark.amazfitwatches.activites;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;

import app.callbacks.ZeppInstallTask;
import app.watch.WatchUtils;

import device.WatchDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Runs on the worker thread built in DownloadClickListener. It loads the watch face bytes into the
 * activity, then posts ZeppInstallTask to the activity's handler.
 */
public final class FileDownloadTask implements Runnable {

	/**
	 * The listener that gives this task its activity.
	 */
	public final DownloadClickListener owner;

	@Override
	public void run() {
		var listener = owner;
		try {
			var bundle = new Bundle();
			var activity = listener.activity;
			WatchDevice selectedDevice = activity.selectedDevice;
			if (selectedDevice != null) {
				bundle.putString("device", selectedDevice.name);
			}
			bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));
			bundle.putString("method", "zepp");
			activity.analytics.logEvent("METHOD", bundle);

			// The URL is built in every mode, including "add", where it is never read. A
			// MalformedURLException is an IOException, so a bad base URL lands in the catch below.
			String link = WatchUtils.downloadBaseUrl + "watch-face-file/" + activity.watchFace.getFileName();
			URL url = new URL(link);
			if (activity.watchMode != null && activity.watchMode.equals("add"))
				activity.watchFileBytes = activity.addedWatchFileBytes;
			else
				activity.watchFileBytes = WatchUtils.readUrlBytes(url);
			// && binds tighter than ||, so this reads as (mode is "custom") or customWatchFile. A
			// true customWatchFile therefore replaces the bytes even in "add" mode.
			if (activity.watchMode != null && activity.watchMode.equals("custom") || activity.customWatchFile) {
				File downloadsZipF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfitcustom/customwatch1.zip");
				// FileNotFoundException is an IOException, so a missing zip reaches the catch.
				// try-with-resources closes the stream on both paths.
				try (FileInputStream fileInputStream = new FileInputStream(downloadsZipF)) {
					// The buffer is sized from the file length at this moment, narrowed to int.
					int size = (int) downloadsZipF.length();
					byte[] bytes = new byte[size];
					fileInputStream.read(bytes, 0, bytes.length);
					activity.watchFileBytes = bytes;
				}
			}
			// Reached only when every step above succeeded; after an IOException the failure is
			// shown instead.
			activity.handler.post(new ZeppInstallTask(activity));
		} catch (IOException e) {
			// The error UI goes through the activity's handler rather than touching views from
			// this worker thread.
			final SingleWatchFaceActivity activity = listener.activity;
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, activity.getResources().getString(R.string.problem_downloading_zip_file), Toast.LENGTH_SHORT).show();
					activity.progressDialog.dismiss();
				}
			});
		}

	}

	public FileDownloadTask(DownloadClickListener listener) {
		this.owner = listener;
	}
}
