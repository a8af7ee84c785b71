/*
 * Click handler that closes both dialogs of a SingleWatchFaceActivity, the progress dialog first
 * and then the loading dialog, reading each from the activity at click time.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class DismissBothClick implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public DismissBothClick(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.dismiss();
        activity.loadingDialog.dismiss();
    }
}
