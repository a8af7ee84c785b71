package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;

/**
 * Click handler for the monthly plan tab. The half-yearly and lifetime listeners differ from it
 * only in the stored index and the description string.
 */
public final class MonthlyTabClickListener implements View.OnClickListener {
    public final LinearLayout halfYearlyLayout;
    public final LinearLayout lifetimeLayout;
    public final TextView price;
    public final LinearLayout tabLayout;
    public final OnboardingPagerAdapter adapter;

    public MonthlyTabClickListener(OnboardingPagerAdapter onboardingPagerAdapter, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.adapter = onboardingPagerAdapter;
        this.tabLayout = linearLayout;
        this.halfYearlyLayout = linearLayout2;
        this.lifetimeLayout = linearLayout3;
        this.price = textView;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 marks the monthly plan. The other tab listeners store 1 and 2 in the same shared
        // field.
        this.adapter.selectedTab = 0;
        this.tabLayout.setBackgroundResource(R.drawable.selected_panel_view_pager);
        this.halfYearlyLayout.setBackgroundResource(R.drawable.ad_border_layout);
        this.lifetimeLayout.setBackgroundResource(R.drawable.ad_border_layout);
        this.price.setText(this.adapter.context.getResources().getString(R.string.monthly_desc));
    }
}
