/*
 * Dismisses the SingleWatchFaceActivity's dialog on click, reading the dialog field only when the
 * click happens.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class SingleWatchDismissListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public SingleWatchDismissListener(SingleWatchFaceActivity activities) {
        this.activity = activities;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
