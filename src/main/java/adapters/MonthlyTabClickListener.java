/*
 * Records the monthly plan as chosen. A click writes 0 to the adapter's selectedTab, gives the
 * clicked panel the selected drawable, gives the two other panels the bordered drawable and shows
 * the monthly description. The half-yearly and lifetime listeners do the same with 1 and 2, so the
 * last panel clicked decides selectedTab.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;

public final class MonthlyTabClickListener implements View.OnClickListener {
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final TextView descriptionView;
    public final LinearLayout selectedPanel;
    /**
     * Shared with the two other plan listeners, which write to the same selectedTab.
     */
    public final OnboardingPagerAdapter adapter;

    public MonthlyTabClickListener(OnboardingPagerAdapter adapter, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.adapter = adapter;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View view) {
        // 0 is also selectedTab's starting value, so monthly counts as chosen before any panel is
        // tapped.
        this.adapter.selectedTab = 0;
        this.selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        this.secondPanel.setBackgroundResource(R.drawable.ad_border_layout);
        this.descriptionView.setText(this.adapter.context.getResources().getString(R.string.monthly_desc));
    }
}
