// Stand-in for Play Billing's QueryPurchasesParams: the product type ("inapp" or "subs") to list purchases of.
package playbilling;

public final class PurchaseQuery {
    public String productType;
}
