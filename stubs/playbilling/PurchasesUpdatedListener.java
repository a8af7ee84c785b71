// Stand-in for Play Billing's PurchasesUpdatedListener: told the outcome of a purchase flow.
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingOutcome outcome, List<Purchase> purchases);
}
