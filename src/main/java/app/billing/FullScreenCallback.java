/*
 * Full-screen callback attached by AdLoadHandler. Dismissal and show failure only log. v() clears
 * the manager's loadedAd, so the ad that was shown is no longer held.
 */
package app.billing;

import android.util.Log;

import adsbase.AdShowError;

public final class FullScreenCallback extends androidx.activity.result.c_2
{
    public final AdLoadHandler owner;

    public FullScreenCallback(final AdLoadHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void p() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void t(final AdShowError error) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void v() {
        owner.owner.loadedAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
