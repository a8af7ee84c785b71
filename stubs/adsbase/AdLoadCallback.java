// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: told the ad a load got (a View for native and banner ads,
// the ad object for full-screen formats) or why it got none.
package adsbase;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
