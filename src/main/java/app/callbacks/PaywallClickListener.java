/*
 * Starts the billing purchase flow on the CustomWatchFace screen for the plan chosen by
 * selectedTab. It then logs an InAppPurchaseDialog analytics event marked as coming from "custom".
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class PaywallClickListener implements View.OnClickListener {
    public final CustomWatchFace watchFace;
    public PaywallClickListener(CustomWatchFace watchFace) {
        this.watchFace = watchFace;
    }
    @Override
    public final void onClick(View v) {
        // selectedTab picks the plan: 0 is monthly, 1 is half-yearly, and any other value,
        // including 2, is lifetime.
        String skuId;
        if(watchFace.selectedTab == 0) {
            skuId = "asn.ark.removedads3_monthly";
        } else if(watchFace.selectedTab == 1) {
            skuId = "asn.ark.removedads3_half_yearly_new";
        } else {
            skuId = "asn.ark.amazfit_remove_ads_lifetime";
        }

        Log.d(watchFace.logTag, "showPaywallDialog: " + skuId);
        watchFace.billingManager.launchPurchaseFlow(watchFace, skuId);
        // The event is logged right after the launch call and does not depend on its result.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("from","custom");
        watchFace.firebaseAnalytics.logEvent("InAppPurchaseDialog", eventBundle);
    }
}
