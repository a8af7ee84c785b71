/*
 * Starts an in-app purchase from either of two paywalls and logs it. A type of 0 treats target as
 * a PrimaryScreen; any other value treats it as an OnboardingPagerAdapter whose callback must be
 * an OnboardingHandler. In both cases the selected tab picks the product id, the billing manager
 * launches the purchase flow, and an InAppPurchaseDialog event is logged with a "from" value
 * naming the source screen.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;
import asn.ark.amazfitwatches.activites.PrimaryScreen;

import adapters.OnboardingPagerAdapter;

public final class PaywallPurchaseClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

    public PaywallPurchaseClickListener(int i, Object o) {
        this.type = i;
        this.target = o;
    }

    @Override
    public void onClick(View view) {
        // 0: paywall on the primary screen, otherwise the paywall page of the onboarding
        switch (type) {
            case 0:
                String productId = "asn.ark.removedads3_half_yearly_new";
                PrimaryScreen activity = (PrimaryScreen) target;
                // Tab 0 picks the monthly id, tab 1 keeps the half-yearly default, and any other
                // value, such as 2, falls through to the lifetime id; PrimaryMonthlyClickListener
                // is what sets 0.
                if (activity.selectedTab == 0) {
                    productId = "asn.ark.removedads3_monthly";
                } else if (activity.selectedTab != 1) {
                    productId = "asn.ark.amazfit_remove_ads_lifetime";
                }
                Log.d("PrimaryScreenTest", "showPaywallDialog: " + productId);
                activity.billingManager.launchPurchaseFlow(activity, productId);

                Bundle params = new Bundle();
                params.putString("from", "primaryScreen");
                activity.firebaseAnalytics.logEvent("InAppPurchaseDialog", params);
                break;
            default:
                String productIdA = "asn.ark.removedads3_half_yearly_new";
                OnboardingPagerAdapter adapterA = (OnboardingPagerAdapter) target;
                if (adapterA.selectedTab == 0) {
                    productIdA = "asn.ark.removedads3_monthly";
                } else if (adapterA.selectedTab != 1) {
                    productIdA = "asn.ark.amazfit_remove_ads_lifetime";
                }
                // A callback of any other class throws ClassCastException here, before the
                // purchase flow starts.
                OnboardingHandler handler = (OnboardingHandler) adapterA.callback;
                handler.billingManager.launchPurchaseFlow(handler.activity, productIdA);

                Bundle paramsA = new Bundle();
                paramsA.putString("from", "onBoarding");
                handler.activity.analytics.logEvent("InAppPurchaseDialog", paramsA);
                break;
        }
    }
}
