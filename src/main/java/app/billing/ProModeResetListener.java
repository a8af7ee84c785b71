/*
 * Receives the result of the subscription purchase query issued by SubsQueryListener. Any purchase
 * turns pro mode on and hides the native ad. An empty list writes proMode 0, so pro mode is
 * cleared only when neither in-app nor subscription purchases were found.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import playbilling.PurchasesListener;

public final class ProModeResetListener implements PurchasesListener
{
    public final SubsQueryListener owner;

    @Override
    public final void onPurchasesResult(final List list) {
        for (int i = 0; i < list.size(); ++i) {
            Log.d("billing", "onQueryPurchasesResponse: response ----> " + list.size() + "    " + list.get(i));
        }
        if (list.size() > 0) {
            ProModePrefs.setProMode(this.owner.owner.activity);
            this.owner.owner.hideNativeAd();
            return;
        }
        final SharedPreferences.Editor edit = this.owner.owner.activity.getSharedPreferences("proMode", 0).edit();
        edit.putInt("proMode", 0);
        edit.apply();
    }
    public ProModeResetListener(final SubsQueryListener owner) {
        super();
        this.owner = owner;
    }
}
