/*
 * Click handler whose only effect is to dismiss the activity's dialog field. The field is read at
 * click time, so whichever dialog is stored then is the one closed.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public DismissDialogClickListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
