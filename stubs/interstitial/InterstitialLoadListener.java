// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: an AdLoadCallback whose ad is a LoadedInterstitial.
package interstitial;

import adsbase.AdLoadCallback;

public abstract class InterstitialLoadListener extends AdLoadCallback {
}
