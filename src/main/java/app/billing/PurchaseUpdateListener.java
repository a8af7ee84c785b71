package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

import app.util.a_2;
import app.util.b0_2;
import app.util.c0_2;
import app.util.c_2;
import app.util.f_2;
import app.util.j_2;
import app.util.w_2;

public final class PurchaseUpdateListener implements j_2 {

    public final BillingManager billing;
    public final Context context;

    public PurchaseUpdateListener(BillingManager billing, Context context) {
        this.billing = billing;
        this.context = context;
    }

    @Override
    public void a(f_2 result, List<Purchase> purchases) {
        final int responseCode = result.a;

        if (responseCode == 0) {
            if (purchases == null) return;
            for (Purchase p : purchases) {
                // A stored state of 4 means pending (2); anything else counts as purchased (1)
                int purchaseState = p.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState != 1) continue;
                JSONObject json = p.c;
                if (json.optBoolean("acknowledged", true)) {
                    Log.d("billing", "verifyAndCachePurchase: purchased bitch");
                    ProModePrefs.setProMode(context);
                    billing.onPurchaseVerified();
                    continue;
                }
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 params = new a_2();
                params.a = token;
                c_2 client = billing.billingClient;
                AcknowledgeListener listener = new AcknowledgeListener(billing, context);
                f_2 ackResult;
                if (!client.L()) {
                    ackResult = w_2.i;
                } else if (TextUtils.isEmpty(params.a)) {
                    b7.i.f("BillingClient", "Please provide a valid purchase token.");
                    ackResult = w_2.f;
                } else if (!client.C) {
                    ackResult = w_2.b;
                } else {
                    // The listener is notified asynchronously once the request has been queued
                    if (client.Q(new b0_2(client, params, listener), 30000L, new c0_2(0, listener), client.N()) != null) {
                        continue;
                    }
                    ackResult = client.P();
                }
                listener.a(ackResult);
            }
        } else if (responseCode == 7) {
            Log.d("billing", "onPurchasesUpdated: can write something here as well?");
        }
    }
}
