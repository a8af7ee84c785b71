/*
 * Click handler that dismisses the activity's dialog and then asks the activity to sync, passing
 * the "directSync" argument.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class DirectSyncClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public DirectSyncClickListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before the sync call, so it is gone whatever sync then does.
        this.activity.dialog.dismiss();
        this.activity.sync("directSync");
    }
}
