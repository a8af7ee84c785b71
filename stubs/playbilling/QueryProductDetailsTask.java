// Stand-in for Play Billing's internal product-details query: the store has no products on sale, so it answers OK
// with an empty list, on the main thread.
package playbilling;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryProductDetailsTask implements Callable<Object> {
    public final PlayBillingClient client;
    public final ProductQuery query;
    public final ProductDetailsCallback callback;

    public QueryProductDetailsTask(PlayBillingClient client, ProductQuery query, ProductDetailsCallback callback, int kind) {
        this.client = client;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public Object call() {
        client.resultHandler().post(() -> callback.onProductDetails(BillingOutcomes.OK, new ArrayList()));
        return null;
    }
}
