// Stand-in for Play Billing's PurchasesResponseListener: gets the owned purchases of one product type.
package playbilling;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResult(List list);
}
