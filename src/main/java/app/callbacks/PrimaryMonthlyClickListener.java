/*
 * Marks the monthly option as chosen on the PrimaryScreen paywall. It sets selectedTab to 0, which
 * PaywallPurchaseClickListener maps to the monthly product, highlights the chosen panel, resets
 * the other two panels to the bordered background, and shows the monthly description.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.PrimaryScreen;

public final class PrimaryMonthlyClickListener implements View.OnClickListener {
    public final LinearLayout selectedPanel;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final TextView descriptionView;
    public final PrimaryScreen screen;

    public PrimaryMonthlyClickListener(PrimaryScreen screen, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.screen = screen;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View v) {
        // The purchase listener reads this value when its own click happens, so the most recent
        // panel click decides the product.
        screen.selectedTab = 0;
        selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        secondPanel.setBackgroundResource(R.drawable.ad_border_layout);
        String description = screen.getResources().getString(R.string.monthly_desc);
        descriptionView.setText(description);
    }
}
