package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;

/**
 * Click handler for the half-yearly plan tab. It highlights tabLayout, resets the other two
 * layouts to the bordered look, and shows the matching description.
 */
public final class HalfYearlyTabClickListener implements View.OnClickListener {
    public final LinearLayout halfYearlyLayout;
    public final LinearLayout lifetimeLayout;
    public final TextView price;
    public final LinearLayout tabLayout;
    public final OnboardingPagerAdapter adapter;

    public HalfYearlyTabClickListener(OnboardingPagerAdapter onboardingPagerAdapter, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.adapter = onboardingPagerAdapter;
        this.tabLayout = linearLayout;
        this.halfYearlyLayout = linearLayout2;
        this.lifetimeLayout = linearLayout3;
        this.price = textView;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 marks the half-yearly plan in the shared adapter field.
        this.adapter.selectedTab = 1;
        this.tabLayout.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.halfYearlyLayout.setBackgroundResource(R.drawable.ad_border_layout);
        this.lifetimeLayout.setBackgroundResource(R.drawable.ad_border_layout);
        this.price.setText(this.adapter.context.getResources().getString(R.string.half_yearly_desc));
    }
}
