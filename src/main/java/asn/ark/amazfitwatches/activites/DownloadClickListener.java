/*
 * Handles the download tap. It checks that the watch manager package is installed, puts the
 * activity into its progress state, and then starts a FileDownloadTask thread. In "custom" and
 * "add" modes the first-time flag is checked at once. Other modes hand the thread to
 * DelayedDownloadStarter after 2.5 seconds. Offline, the progress dialog is closed with a toast;
 * without the package, only a toast appears.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;

import app.watch.WatchUtils;

public final class DownloadClickListener implements View.OnClickListener {

	public final SingleWatchFaceActivity activity;

	@Override
	public void onClick(View v) {
		boolean mibandSoftwareInstalled = false;
		SingleWatchFaceActivity activity = this.activity;
		PackageManager mPm = activity.getPackageManager();
		String[] mipackages = SingleWatchFaceActivity.miPackages;

		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, so the flag
			// stays false only in that case.
			mPm.getPackageInfo("com.huami.watch.hmwatchmanager", 0);
			mibandSoftwareInstalled = true;
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		//start the download process
		if (mibandSoftwareInstalled) {

			activity.optionsDialog.dismiss();
			activity.statusIcon.setVisibility(View.GONE);
			activity.optionsLayout.setVisibility(View.GONE);
			activity.statusText.setText(activity.getResources().getString(R.string.downloading));
			activity.progressView.setVisibility(View.VISIBLE);
			activity.progressDialog.show();
			// Once this is called the dialog cannot be cancelled by the user; it closes only when
			// code dismisses it.
			activity.progressDialog.setCancelable(false);
			// The thread is created before the network check, but it is started only on the
			// branches that call start.
			Thread fileDT = new Thread(new FileDownloadTask(this));
			if (WatchUtils.isNetworkConnected(activity)) {
				if (activity.watchMode != null && (activity.watchMode.equals("custom") || activity.watchMode.equals("add"))) {

					SharedPreferences perf = activity.getSharedPreferences("firstTime", Context.MODE_PRIVATE);
					boolean isFirstTimeZepp = perf.getBoolean("firstTimeZepp", true);
					if (isFirstTimeZepp) {
						SingleWatchFaceActivity.showZeppFirstTimeDialog(activity);
					} else {
						fileDT.start();
					}
				} else {
					// A no-argument Handler binds to the calling thread's Looper, so the delayed
					// task runs on the same thread as this click.
					Handler handler = new Handler();
					handler.postDelayed(new DelayedDownloadStarter(this, fileDT), 2500L);
				}
			} else {
				Toast.makeText(activity, activity.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
				activity.progressDialog.dismiss();
			}
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.either_use_direct_or_download_mi_fit), Toast.LENGTH_LONG).show();
		}
	}

	public DownloadClickListener(SingleWatchFaceActivity activity) {
		this.activity = activity;
	}
}
