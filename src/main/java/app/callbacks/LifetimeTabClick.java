/*
 * Click handler for the lifetime plan panel. It records plan 2 in the activity, highlights
 * selectedPanel, resets the other two panels to the plain border, and shows the lifetime
 * description text.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class LifetimeTabClick implements View.OnClickListener {

    public final SingleWatchFaceActivity activity;
    public final LinearLayout selectedPanel;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final TextView descriptionText;

    public LifetimeTabClick(final SingleWatchFaceActivity activity, final LinearLayout selectedPanel, final LinearLayout panelTwo, final LinearLayout panelThree, final TextView descriptionText) {
        this.activity = activity;
        this.selectedPanel = selectedPanel;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onClick(View v) {
        activity.selectedPlan = 2; // lifetime
        // The highlight follows the order of the constructor arguments, not the clicked view. So
        // selectedPanel must be the lifetime panel for the highlight to match selectedPlan 2.
        selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        panelTwo.setBackgroundResource(R.drawable.ad_border_layout);
        panelThree.setBackgroundResource(R.drawable.ad_border_layout);
        descriptionText.setText(activity.getResources().getString(R.string.lifetime_desc));
    }
}
