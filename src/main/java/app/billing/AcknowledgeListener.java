/*
 * Receives the result of a purchase acknowledgement: a response code of 0 stores the pro flag
 * through ProModePrefs and then calls BillingManager.onPurchaseVerified, while any other code is
 * only logged.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import playbilling.AcknowledgeCallback;
import playbilling.BillingOutcome;

public final class AcknowledgeListener implements AcknowledgeCallback {
    public final BillingManager billing;
    public final Context context;

    public AcknowledgeListener(BillingManager billing, Context context) {
        this.billing = billing;
        this.context = context;
    }

    @Override
    public void onAcknowledged(BillingOutcome result) {
        // Only code 0 grants pro mode, so a failed acknowledgement leaves the stored flag
        // unchanged.
        if (result.responseCode == 0) {
            Log.d("billing", "verifyAndCachePurchase: purchased bitch");
            ProModePrefs.setProMode(context);
            billing.onPurchaseVerified();
        } else {
            Log.d("billing", "onAcknowledgePurchaseResponse: error in acknowledge");
        }
    }
}
