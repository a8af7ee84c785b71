/*
 * Click handler for the monthly plan on SingleWatchFaceActivity. It sets selectedPlan to 0,
 * highlights the chosen panel, and gives the other two panels the bordered background. It then
 * shows the monthly description text.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class MonthlyTabClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final TextView descriptionView;

    public final LinearLayout selectedPanel, firstPanel, secondPanel;

    public MonthlyTabClickListener(SingleWatchFaceActivity activity, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.activity = activity;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View v) {
        // PurchaseClickListener maps selectedPlan 0 to the monthly subscription ID, so this click
        // decides what a later purchase click buys.
        activity.selectedPlan = 0;

        // All three backgrounds are set on every click, so a previously highlighted panel is
        // cleared.
        this.selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        this.secondPanel.setBackgroundResource(R.drawable.ad_border_layout);

        String monthlyDesc = activity.getResources().getString(R.string.monthly_desc);
        this.descriptionView.setText(monthlyDesc);
    }
}
