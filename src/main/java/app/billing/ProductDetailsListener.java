/*
 * Stores each ProductInfo from a successful details response in the manager's productDetails,
 * keyed by product id. A successful response with no products posts a generic toast. A non-zero
 * response code is ignored, and productDetails keeps its earlier contents.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Iterator;

import playbilling.BillingOutcome;
import playbilling.ProductDetailsCallback;
import playbilling.ProductInfo;

public final class ProductDetailsListener implements ProductDetailsCallback {

    public final BillingManager owner;

    public final void onProductDetails(final BillingOutcome outcome, final ArrayList list) {
        if (outcome.responseCode == 0) {
            if (list.size() > 0) {
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final ProductInfo details = (ProductInfo) iterator.next();
                    this.owner.productDetails.put(details.productId, details);
                }
                return;
            }
            this.owner.handler.post(new ProductUnavailableToast(this));
        }
    }

    public ProductDetailsListener(final BillingManager owner) {
        this.owner = owner;
    }
}
