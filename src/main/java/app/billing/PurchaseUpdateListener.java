/*
 * Handles purchase updates from the billing client. With response code 0 it goes through each
 * purchase. Pending purchases are skipped. Purchases counted as acknowledged set pro mode and
 * notify BillingManager at once. Unacknowledged purchases go through an acknowledgement request,
 * and AcknowledgeListener receives the outcome, either later from the queued task or directly when
 * the request cannot be queued. Code 7 is only logged, and other codes are ignored.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

import playbilling.AcknowledgeParams;
import playbilling.AcknowledgeTask;
import playbilling.AcknowledgeTimeout;
import playbilling.PlayBillingClient;
import playbilling.BillingOutcome;
import playbilling.PurchasesUpdatedListener;
import playbilling.BillingOutcomes;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final BillingManager billing;
    public final Context context;

    public PurchaseUpdateListener(BillingManager billing, Context context) {
        this.billing = billing;
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome result, List<Purchase> purchases) {
        final int responseCode = result.responseCode;

        if (responseCode == 0) {
            // A successful update with no purchase list does nothing.
            if (purchases == null) return;
            for (Purchase p : purchases) {
                // A stored state of 4 means pending (2); anything else counts as purchased (1)
                int purchaseState = p.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState != 1) continue;
                JSONObject json = p.c;
                // A purchase without an "acknowledged" key defaults to true, so it grants pro mode
                // without any acknowledgement call.
                if (json.optBoolean("acknowledged", true)) {
                    Log.d("billing", "verifyAndCachePurchase: purchased bitch");
                    ProModePrefs.setProMode(context);
                    billing.onPurchaseVerified();
                    continue;
                }
                // optString falls back to "purchaseToken", and to an empty string when neither key
                // exists. An empty token becomes DEVELOPER_ERROR below.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = token;
                PlayBillingClient client = billing.billingClient;
                AcknowledgeListener listener = new AcknowledgeListener(billing, context);
                BillingOutcome ackResult;
                // The checks run in a fixed order (client readiness, then token, then feature
                // support), and the first failure decides the outcome that is handed to the
                // listener directly.
                if (!client.isReady()) {
                    ackResult = BillingOutcomes.NOT_CONNECTED;
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    b7.i.f("BillingClient", "Please provide a valid purchase token.");
                    ackResult = BillingOutcomes.DEVELOPER_ERROR;
                } else if (!client.acknowledgeSupported) {
                    ackResult = BillingOutcomes.FEATURE_UNSUPPORTED;
                } else {
                    // The listener is notified asynchronously once the request has been queued
                    if (client.runAsync(new AcknowledgeTask(client, params, listener), 30000L, new AcknowledgeTimeout(0, listener), client.resultHandler()) != null) {
                        // Skips the direct call below, so the listener hears from the queued task
                        // only.
                        continue;
                    }
                    ackResult = client.currentFailureResult();
                }
                listener.onAcknowledged(ackResult);
            }
        } else if (responseCode == 7) {
            // No purchase list is read for code 7.
            Log.d("billing", "onPurchasesUpdated: can write something here as well?");
        }
    }
}
