package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.CustomWatchFace;

/**
 * Marks the first tab as selected and shows the monthly description.
 */
public final class CustomWatchFacePrimaryTabListener implements View.OnClickListener {
    public final LinearLayout selectedTab;
    public final LinearLayout tabA;
    public final LinearLayout tabB;
    public final TextView descriptionView;
    public final CustomWatchFace face;

    public CustomWatchFacePrimaryTabListener(CustomWatchFace face, LinearLayout selectedTab, LinearLayout tabA, LinearLayout tabB, TextView descriptionView) {
        this.face = face;
        this.selectedTab = selectedTab;
        this.tabA = tabA;
        this.tabB = tabB;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void onClick(View v) {
        // retryCount goes back to 0 every time this tab is chosen.
        face.retryCount = 0;
        selectedTab.setBackgroundResource(R.drawable.selected_panel_view_pager);
        tabA.setBackgroundResource(R.drawable.ad_border_layout);
        tabB.setBackgroundResource(R.drawable.ad_border_layout);
        String description = face.getResources().getString(R.string.monthly_desc);
        descriptionView.setText(description);
    }
}
