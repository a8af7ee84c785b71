/*
 * Closes the FindWatchesActivity's dialog on click; the dialog field is read at click time, so it
 * must be set by then.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.FindWatchesActivity;

public final class FindWatchesDismissListener implements View.OnClickListener {
    public final FindWatchesActivity activity;

    public FindWatchesDismissListener(FindWatchesActivity activities) {
        this.activity = activities;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
