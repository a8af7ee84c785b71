// Stand-in for Play Billing's internal purchases receiver: hands the store's "purchases updated" broadcast (response
// code and purchase JSON list) to the client's PurchasesUpdatedListener, passing on only the listed purchases that the
// store holds (PlayBillingClient.ownedPurchases).
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseBroadcastReceiver extends BroadcastReceiver {
    public final PurchaseBroadcastManager manager;
    public boolean registered;

    public PurchaseBroadcastReceiver(PurchaseBroadcastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    // Only a purchase that the store holds is passed on.
                    String sent = new JSONObject(json).toString();
                    for (Purchase owned : PlayBillingClient.ownedPurchases) {
                        if (owned.c.toString().equals(sent)) {
                            purchases.add(owned);
                        }
                    }
                } catch (JSONException e) {
                    Log.w("BillingClient", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        manager.listener.onPurchasesUpdated(new BillingOutcome(intent.getIntExtra("RESPONSE_CODE", 6)), purchases);
    }
}
