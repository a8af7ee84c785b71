/*
 * Handles the in-app purchase query made after a successful billing setup. Any in-app purchase
 * sets pro mode and hides the native ad. An empty result starts a second query for "subs"
 * purchases, handled by ProModeResetListener. Both listeners receive only the purchase list, so a
 * failed query behaves like an empty one.
 */
package app.billing;

import android.text.TextUtils;

import java.util.List;

import billingsupport.ArrayCompactList;
import billingsupport.BillingLogger;
import billingsupport.CompactList;
import billingsupport.CompactListIterator;
import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;
import playbilling.PurchaseQuery;
import playbilling.PurchasesListener;
import playbilling.QueryPurchasesTask;
import playbilling.QueryPurchasesTimeout;

public final class SubsQueryListener implements PurchasesListener
{
    public final BillingManager owner;

    @Override
    public final void onPurchasesResult(final List list) {
        if (list.size() > 0) {
            ProModePrefs.setProMode(this.owner.activity);
            this.owner.hideNativeAd();
            return;
        }
        final PlayBillingClient billingClient = this.owner.billingClient;
        final PurchaseQuery query = new PurchaseQuery();
        query.productType = "subs";
        final String productType = query.productType;
        final ProModeResetListener proModeResetListener = new ProModeResetListener(this);
        final PlayBillingClient billingClient2 = billingClient;
        // An unready client, an empty type and a null from runAsync all deliver an empty list
        // straight to ProModeResetListener. That listener then writes proMode 0, exactly as when
        // no subscription exists.
        if (!billingClient2.isReady()) {
            final BillingOutcome outcome = BillingOutcomes.REQUEST_FAILED;
            CompactListIterator scheduler = CompactList.sharedIterator;
            proModeResetListener.onPurchasesResult(ArrayCompactList.EMPTY);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            BillingLogger.warn("BillingClient", "Please provide a valid product type.");
            final BillingOutcome outcome = BillingOutcomes.REQUEST_FAILED;
            CompactListIterator scheduler2 = CompactList.sharedIterator;
            proModeResetListener.onPurchasesResult(ArrayCompactList.EMPTY);
            return;
        }
        // The subscription query waits up to 30000 ms before its timeout handler runs.
        if (billingClient.runAsync(new QueryPurchasesTask(billingClient, productType, proModeResetListener), 30000L, new QueryPurchasesTimeout(0, proModeResetListener), billingClient.resultHandler()) == null) {
            final BillingOutcome failure = billingClient.currentFailureResult();
            CompactListIterator scheduler3 = CompactList.sharedIterator;
            proModeResetListener.onPurchasesResult(ArrayCompactList.EMPTY);
        }
    }
    public SubsQueryListener(final BillingManager owner) {
        super();
        this.owner = owner;
    }
}
