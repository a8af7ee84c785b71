package asn.ark.amazfitwatches;

import android.util.Log;

import asn.ark.amazfitwatches.activites.SplashScreen;

import adsbase.AdShowError;

/**
 * Full-screen events of the splash's app-open ad. When the ad is dismissed or cannot be shown, the
 * ad is dropped, the callback is told and the splash moves on to PrimaryScreen.
 */
public final class FullScreenCallback extends androidx.activity.result.c_2 {

    public final SplashScreen splashScreen;
    public final App.AppOpenAdManager appOpenAdManager;
    public final App.AppCallbacks appCallbacks;

    public FullScreenCallback(SplashScreen splashScreen, App.AppOpenAdManager appOpenAdManager, App.AppCallbacks appCallbacks) {
        this.splashScreen = splashScreen;
        this.appOpenAdManager = appOpenAdManager;
        this.appCallbacks = appCallbacks;
    }

    @Override
    public void p() {
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        adDone();
    }

    @Override
    public void t(AdShowError error) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.message);
        adDone();
    }

    @Override
    public void v() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    public void adDone() {
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.showingAd = false;
        appCallbacks.onShowAdComplete();
        SplashScreen.openPrimaryScreen(splashScreen);
    }
}
