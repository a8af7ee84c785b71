/*
 * Runs after the delay that DownloadClickListener posts, and picks one of two download paths by
 * API level. On API level 30 and above, the "firstTimeZepp" flag in the "firstTime" preferences
 * decides between two actions: show the activity's first-time dialog, or start the worker thread
 * this task was given. Below API level 30 it does three things. It logs a "METHOD" analytics
 * event. It fetches the Parse "amazfitGT" record whose objectId is the model's. It queues the face
 * file through the activity's downloader and registers ZipDownloadListener for the result.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import asn.ark.amazfitwatches.models.SingleViewModel;

import app.callbacks.ActionResultCallback;
import app.callbacks.DelayedDownloadCountFetchCallback;
import callbacks.DownloadErrorCallback;
import app.callbacks.ZipDownloadListener;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import downloads.ResultHolder;

import app.watch.WatchUtils;

import device.WatchDevice;

public final class DelayedDownloadStarter implements Runnable {

	/**
	 * The listener that built this task. Its activity supplies every view, preference and helper
	 * that run uses.
	 */
	public final DownloadClickListener owner;
	/**
	 * The worker thread built around FileDownloadTask. It is started only on the API 30+ branch
	 * when the flag is false, and is not started on the older branch.
	 */
	public final Thread thread;

	@Override
	public void run() {
		int version = Build.VERSION.SDK_INT;
		DownloadClickListener listener = this.owner;
		if (version >= 30) {
			SharedPreferences perf = listener.activity.getSharedPreferences("firstTime", Context.MODE_PRIVATE);
			// A missing key reads as true, so the dialog keeps appearing until false is stored
			// under this key.
			boolean isFirstTimeZepp = perf.getBoolean("firstTimeZepp", true);
			if (isFirstTimeZepp)
				SingleWatchFaceActivity.showZeppFirstTimeDialog(listener.activity);
			else
				this.thread.start();
		} else {
			SingleWatchFaceActivity activity = listener.activity;
			final SingleViewModel model = activity.watchFace;

			Bundle bundle = new Bundle();
			WatchDevice selectedDevice = activity.selectedDevice;
			if (selectedDevice != null) {
				bundle.putString("device", selectedDevice.name);
			}
			bundle.putString("deviceOS", String.valueOf(version));
			bundle.putString("method", "zepp");
			activity.analytics.logEvent("METHOD", bundle);

			final ParseQuery<ParseObject> query = ParseQuery.getQuery("amazfitGT");
			// Fetches the watch face record by objectId in the background;
			// DelayedDownloadCountFetchCallback receives the result.
			query.getInBackground(model.objectId, new DelayedDownloadCountFetchCallback(activity, query, model));
			String url = WatchUtils.downloadBaseUrl + "watch-face-file/" + model.getFileName();
			Log.d("test123", "download: " + url);
			Log.d("test123", "onSuccess: ");
			// The target path is assembled from two lookups on model.watchType. keyToVersionCode
			// supplies one directory. keyToApiKey supplies both the next directory and the zip's
			// base name.
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/" + (String) WatchUtils.keyToVersionCode.get(model.watchType) + "/" + (String) WatchUtils.keyToApiKey.get(model.watchType) + "/" + (String) WatchUtils.keyToApiKey.get(model.watchType) + ".zip";
			Log.d("test123", "download: " + filePath);
			ResultHolder result = new ResultHolder(url, filePath);
			// These fields are set on the holder before it is enqueued, and the downloader reads
			// them from there.
			result.priority = 1;
			result.networkType = 1;
			result.enqueueAction = 2;
			result.tag = "file";
			activity.downloader.enqueue(result, new ActionResultCallback(0), new DownloadErrorCallback(0));
			// The listener is added after enqueueing, and each run of this branch registers
			// another ZipDownloadListener.
			activity.downloader.addListener(new ZipDownloadListener(activity));
		}

	}

	public DelayedDownloadStarter(DownloadClickListener listener, Thread thread) {
		this.owner = listener;
		this.thread = thread;
	}
}
