package app.callbacks;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import asn.ark.amazfitwatches.App;
import asn.ark.amazfitwatches.FullScreenCallback;
import asn.ark.amazfitwatches.activites.SplashScreen;

import app.billing.ProModePrefs;

/**
 * Splash delay with no per-tick work. When it finishes, it opens PrimaryScreen directly or after
 * the app-open ad.
 */
public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashScreen splashScreen;

    public SplashCountdownTimer(SplashScreen splashScreen, long millisInFuture) {
        // The tick interval is 1000 ms.
        super(millisInFuture, 1000);
        this.splashScreen = splashScreen;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Application application = splashScreen.getApplication();

        // If the application is not an instance of App, start the PrimaryScreen directly
        if (!(application instanceof App)) {
            SplashScreen.openPrimaryScreen(splashScreen);
            return;
        }

        // Pro mode opens the screen straight away and never reaches the ad code.
        if (ProModePrefs.isProMode(splashScreen)) {
            SplashScreen.openPrimaryScreen(splashScreen);
            return;
        }

        // Log a message indicating that the function has been called
        Log.d(splashScreen.logTag, "lookForAdsAndStartPrimaryActivity: here");

        // Retrieve the AppOpenAdManager instance from the application
        App.AppOpenAdManager appOpenAdManager = ((App) application).appOpenAdManager;


        App.AppCallbacks appCallbacks = new App.AppCallbacks() {

        };

        // If the app open ad is already showing, log a message indicating this
        if (appOpenAdManager.showingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        }
        // If the app open ad is not available, start the PrimaryScreen
        else if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The screen opens first, then the manager is asked to show an ad if one is available.
            SplashScreen.openPrimaryScreen(splashScreen);
            appOpenAdManager.showAdIfAvailable(splashScreen);
        }

        else {
            Log.d("AppOpenAdManager", "Will show ad.");
            // If the app open ad is available, show the ad
            appOpenAdManager.appOpenAd.a(new FullScreenCallback(splashScreen, appOpenAdManager, appCallbacks));
            // The flag is set before b is called, so a later finish takes the already-showing
            // path.
            appOpenAdManager.showingAd = true;
            appOpenAdManager.appOpenAd.b(splashScreen);
        }
    }
}
