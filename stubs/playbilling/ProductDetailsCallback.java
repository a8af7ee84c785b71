// Stand-in for Play Billing's ProductDetailsResponseListener: gets the details of the queried products.
package playbilling;

import java.util.ArrayList;

public interface ProductDetailsCallback {
    void onProductDetails(BillingOutcome outcome, ArrayList list);
}
