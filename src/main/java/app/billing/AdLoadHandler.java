package app.billing;

import android.util.Log;

import adsbase.AdLoadError;
import interstitial.InterstitialLoadListener;
import interstitial.LoadedInterstitial;
import app.watch.WatchUtils;

public final class AdLoadHandler extends InterstitialLoadListener
{
    public final AdManager owner;

    @Override
    public final void onAdLoaded(final Object loaded) {
        final LoadedInterstitial ad = (LoadedInterstitial) loaded;
        final AdManager owner = this.owner;
        owner.loadedAd = ad;
        Log.d("AD_MANAGER", "onAdLoaded: " + WatchUtils.adProbability);
        // Keeps the ad with a chance of about adProbability percent: with adProbability 30, values
        // above 30 out of 100 drop it, so roughly 30% of loads are kept.
        if (Math.random() * 100.0 > WatchUtils.adProbability) {
            owner.loadedAd = null;
        }
        if (owner.loadedAd != null) {
            owner.loadedAd.setFullScreenCallback(new FullScreenCallback(this));
        }
        Log.i("AD_MANAGER", "onAdLoaded");
    }
    public AdLoadHandler(final AdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(final AdLoadError error) {
    }
}
