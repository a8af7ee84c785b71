// Stand-in for Play Billing's internal BillingBroadcastManager: holds the receiver of the store's purchase broadcasts.
package playbilling;

import android.content.Context;

public final class PurchaseBroadcastManager {
    public final Object appContext;
    public final Object receiver;
    public final PurchasesUpdatedListener listener;

    public PurchaseBroadcastManager(Context appContext, PurchasesUpdatedListener listener) {
        this.appContext = appContext;
        this.listener = listener;
        this.receiver = new PurchaseBroadcastReceiver(this);
    }
}
