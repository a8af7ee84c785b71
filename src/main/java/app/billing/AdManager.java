package app.billing;

import adsbase.AdLoader;
import interstitial.LoadedInterstitial;

/**
 * Holds one interstitial ad: loadAd() asks for one, and AdLoadHandler keeps it in loadedAd (or drops
 * it, see there) until FullScreenCallback sees it shown.
 */
public final class AdManager {

    public LoadedInterstitial loadedAd;

    public void loadAd() {
        AdLoader.load(new AdLoadHandler(this));
    }
}
