/*
 * Records the lifetime plan as chosen by writing 2 to OnboardingPagerAdapter.selectedTab, a field
 * the monthly and half-yearly listeners overwrite with 0 and 1. The last plan clicked therefore
 * decides the value. The description is fetched again from the adapter's context on each click.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;

/**
 * Click handler for the lifetime plan tab. It highlights selectedPanel, resets the other two layouts
 * to the bordered look, and shows the lifetime description.
 */
public final class LifetimeTabClickListener implements View.OnClickListener {
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final TextView descriptionView;
    public final LinearLayout selectedPanel;
    /**
     * Shared with the two other plan listeners; its selectedTab holds the latest choice and its
     * context supplies the string resources.
     */
    public final OnboardingPagerAdapter adapter;

    public LifetimeTabClickListener(OnboardingPagerAdapter adapter, LinearLayout selectedPanel, LinearLayout firstPanel, LinearLayout secondPanel, TextView descriptionView) {
        this.adapter = adapter;
        this.selectedPanel = selectedPanel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View view) {
        // 2 stands for lifetime in selectedTab; the monthly listener writes 0 and the half-yearly
        // listener 1.
        this.adapter.selectedTab = 2;
        this.selectedPanel.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.firstPanel.setBackgroundResource(R.drawable.ad_border_layout);
        this.secondPanel.setBackgroundResource(R.drawable.ad_border_layout);
        // Replacing the text on every click means the description always matches the most recently
        // clicked panel.
        this.descriptionView.setText(this.adapter.context.getResources().getString(R.string.lifetime_desc));
    }
}
