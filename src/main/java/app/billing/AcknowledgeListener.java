package app.billing;

import android.content.Context;
import android.util.Log;

import app.util.b_2;
import app.util.f_2;

public final class AcknowledgeListener implements b_2 {
    public final BillingManager billing;
    public final Context context;

    public AcknowledgeListener(BillingManager billing, Context context) {
        this.billing = billing;
        this.context = context;
    }

    @Override
    public void a(f_2 result) {
        if (result.a == 0) {
            Log.d("billing", "verifyAndCachePurchase: purchased bitch");
            ProModePrefs.setProMode(context);
            billing.onPurchaseVerified();
        } else {
            Log.d("billing", "onAcknowledgePurchaseResponse: error in acknowledge");
        }
    }
}
