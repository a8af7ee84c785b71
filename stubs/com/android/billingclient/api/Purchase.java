// Stand-in for Play Billing's Purchase: one purchase as the store's JSON (productId, purchaseToken, purchaseState,
// acknowledged; autoRenewing for a subscription), kept in the field c as the app's code reads it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}
