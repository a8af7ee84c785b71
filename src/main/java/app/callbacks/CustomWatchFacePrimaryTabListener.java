/*
 * Handles a click on the first pricing panel of a CustomWatchFace screen. It records tab 0, gives
 * the chosen panel the selected background, resets the other two panels to the bordered
 * background, and shows the monthly description text. The three panels and the text view are
 * passed in at construction, so the listener changes whichever views the caller wires up.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class CustomWatchFacePrimaryTabListener implements View.OnClickListener {
    public final LinearLayout selectedPanel;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final TextView descriptionView;
    public final CustomWatchFace face;

    public CustomWatchFacePrimaryTabListener(CustomWatchFace face, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.face = face;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View v) {
        // selectedTab goes back to 0 every time this tab is chosen.
        face.selectedTab = 0;
        selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        secondPanel.setBackgroundResource(R.drawable.ad_border_layout);
        String description = face.getResources().getString(R.string.monthly_desc);
        descriptionView.setText(description);
    }
}
