// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Loads never fill here (adsbase.AdLoader), so no instance
// is ever made.
package interstitial;

import androidx.activity.result.c_2;

public final class LoadedInterstitial {
    public c_2 fullScreenCallback;

    private LoadedInterstitial() {
    }

    public void setFullScreenCallback(c_2 callback) {
        fullScreenCallback = callback;
    }
}
