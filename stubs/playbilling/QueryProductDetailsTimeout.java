// Stand-in for Play Billing's internal timeout of a product-details query: reports SERVICE_TIMEOUT with no details.
package playbilling;

import java.util.ArrayList;

public final class QueryProductDetailsTimeout implements Runnable {
    public final ProductDetailsCallback callback;

    public QueryProductDetailsTimeout(int kind, ProductDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onProductDetails(BillingOutcomes.SERVICE_TIMEOUT, new ArrayList());
    }
}
