// Stand-in for Play Billing's internal acknowledge call: the store marks its owned purchase with that token as
// acknowledged (OK), or answers DEVELOPER_ERROR for a token it does not know; on the main thread.
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class AcknowledgeTask implements Callable<Object> {
    public final PlayBillingClient client;
    public final AcknowledgeParams params;
    public final AcknowledgeCallback callback;

    public AcknowledgeTask(PlayBillingClient client, AcknowledgeParams params, AcknowledgeCallback callback) {
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Object call() throws JSONException {
        BillingOutcome outcome = BillingOutcomes.DEVELOPER_ERROR;
        for (Purchase purchase : new ArrayList<>(PlayBillingClient.ownedPurchases)) {
            if (params.purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
                outcome = BillingOutcomes.OK;
            }
        }
        BillingOutcome result = outcome;
        client.resultHandler().post(() -> callback.onAcknowledged(result));
        return null;
    }
}
