// Stand-in for Play Billing's internal timeout of a purchases query: reports no purchases.
package playbilling;

import billingsupport.ArrayCompactList;

public final class QueryPurchasesTimeout implements Runnable {
    public final PurchasesListener listener;

    public QueryPurchasesTimeout(int kind, PurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesResult(ArrayCompactList.EMPTY);
    }
}
