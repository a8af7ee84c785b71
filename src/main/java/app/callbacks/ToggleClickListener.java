/*
 * Each tap flips the activity's toggleContent between shown and hidden and swaps the on and off
 * icon. The activity's toggleEnabled flag holds the state, so it must match the content's starting
 * visibility, or the first tap will change nothing visible.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final ImageView toggleView;

    public ToggleClickListener(SingleWatchFaceActivity activity, ImageView toggleView) {
        this.activity = activity;
        this.toggleView = toggleView;
    }

    @Override
    public final void onClick(View v) {
        if (activity.toggleEnabled) {
            activity.toggleContent.setVisibility(View.GONE);
            toggleView.setBackgroundResource(R.drawable.baseline_toggle_off_24);
            activity.toggleEnabled = false;
        } else {
            activity.toggleContent.setVisibility(View.VISIBLE);
            toggleView.setBackgroundResource(R.drawable.baseline_toggle_on_24);
            activity.toggleEnabled = true;
        }
    }
}
