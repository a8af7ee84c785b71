/*
 * Handles a tap on a plan option in the CustomWatchFace screen. It stores 1 in the screen's
 * selectedTab, which PaywallClickListener maps to the half-yearly product. It then restyles three
 * panels and shows the half-yearly description in the given text view.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class HalfYearlyOptionClickListener implements View.OnClickListener {
    public final CustomWatchFace watchFace;
    public final LinearLayout selectedPanel;
    public final LinearLayout halfYearlyPanel;
    public final LinearLayout lifetimePanel;
    public final TextView descriptionView;

    public HalfYearlyOptionClickListener(CustomWatchFace customWatchFace,
                                         LinearLayout selectedPanel,
                                         LinearLayout halfYearlyPanel,
                                         LinearLayout lifetimePanel,
                                         TextView planDescriptionView) {
        this.watchFace = customWatchFace;
        this.selectedPanel = selectedPanel;
        this.halfYearlyPanel = halfYearlyPanel;
        this.lifetimePanel = lifetimePanel;
        this.descriptionView = planDescriptionView;
    }

    @Override
    public void onClick(View v) {
        watchFace.selectedTab = 1;
        // The caller passes the tapped panel as selectedPanel, so it gets the highlighted
        // background; the other two panels passed in get the plain border.
        selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        halfYearlyPanel.setBackgroundResource(R.drawable.ad_border_layout);
        lifetimePanel.setBackgroundResource(R.drawable.ad_border_layout);
        String desc = watchFace.getResources().getString(R.string.half_yearly_desc);
        descriptionView.setText(desc);
    }
}
