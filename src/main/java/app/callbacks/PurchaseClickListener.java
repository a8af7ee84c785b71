/*
 * Click handler that turns the activity's selectedPlan into a product ID and starts the billing
 * purchase flow for it. It then logs an "InAppPurchaseDialog" analytics event marked as coming
 * from the single screen.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public PurchaseClickListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SingleWatchFaceActivity singleWatchFaceActivity = this.activity;
        int i = singleWatchFaceActivity.selectedPlan;

        String subsId;
        // 0 picks monthly and 1 half-yearly. Every other value, including 2 or a negative number,
        // falls through to the lifetime product.
        if (i == 0) {
            subsId = "asn.ark.removedads3_monthly";
        } else if (i == 1) {
            subsId = "asn.ark.removedads3_half_yearly_new";
        } else {
            subsId = "asn.ark.amazfit_remove_ads_lifetime";
        }

        Log.d("test123", "showPaywallDialog: " + subsId);

        singleWatchFaceActivity.billing.launchPurchaseFlow(singleWatchFaceActivity, subsId);

        Bundle bundle = new Bundle();
        bundle.putString("from", "single");
        // The event is logged right after the flow is launched, whatever the purchase outcome
        // turns out to be.
        singleWatchFaceActivity.analytics.logEvent("InAppPurchaseDialog", bundle);
    }
}
