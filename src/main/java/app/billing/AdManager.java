package app.billing;

import interstitial.LoadedInterstitial;

/**
 * Holds one interstitial ad: AdLoadHandler keeps it in loadedAd (or drops it, see there) until
 * FullScreenCallback sees it shown.
 */
public final class AdManager {

    public LoadedInterstitial loadedAd;
}
