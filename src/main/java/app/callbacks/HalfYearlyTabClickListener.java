/*
 * Click handler for the half-yearly plan tab on PrimaryScreen. It records tab 1 as selected, gives
 * the chosen panel the highlighted background and the other two the plain bordered one, and shows
 * the half-yearly description.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.PrimaryScreen;

public final class HalfYearlyTabClickListener implements View.OnClickListener {
    public final PrimaryScreen screen;
    public final TextView descriptionView;

    public final LinearLayout selectedPanel, firstPanel, secondPanel;

    public HalfYearlyTabClickListener(PrimaryScreen screen, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.screen = screen;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View v) {
        // LifetimeTabClickListener writes 2 into this same field, so whichever tab was clicked
        // last decides its value.
        this.screen.selectedTab = 1;

        // Both other panels are reset on every click, so only one panel looks selected, whatever
        // was highlighted before.
        this.selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        this.secondPanel.setBackgroundResource(R.drawable.ad_border_layout);

        String halfYearlyDesc = this.screen.getResources().getString(R.string.half_yearly_desc);
        this.descriptionView.setText(halfYearlyDesc);
    }
}
