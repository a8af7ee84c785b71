/*
 * Each tap flips the activity's description panel between shown and hidden and swaps the arrow
 * icon to match. The activity's expanded flag holds the state, so it must match the panel's
 * visibility at the start. If it does not, the first tap sets the visibility the panel already
 * has, and nothing appears to change.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final ImageView arrowView;

    public ExpandToggleClickListener(SingleWatchFaceActivity activity, ImageView arrowView) {
        this.activity = activity;
        this.arrowView = arrowView;
    }

    @Override
    public final void onClick(View v) {
        if (activity.expanded) {
            activity.descriptionContainer.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            activity.expanded = false;
        } else {
            activity.descriptionContainer.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_left_24);
            activity.expanded = true;
        }
    }
}
