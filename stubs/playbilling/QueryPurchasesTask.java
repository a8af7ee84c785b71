// Stand-in for Play Billing's internal purchases query: the store lists its owned purchases of the asked type
// (a subscription's JSON carries "autoRenewing", an in-app purchase's does not) to the listener on the main thread.
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    public final PlayBillingClient client;
    public final String productType;
    public final PurchasesListener listener;

    public QueryPurchasesTask(PlayBillingClient client, String productType, PurchasesListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : new ArrayList<>(PlayBillingClient.ownedPurchases)) {
            if (purchase.c.has("autoRenewing") == "subs".equals(productType)) {
                purchases.add(purchase);
            }
        }
        client.resultHandler().post(() -> listener.onPurchasesResult(purchases));
        return null;
    }
}
