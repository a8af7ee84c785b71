package asn.ark.amazfitwatches;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.parse.Parse;

import app.billing.ProModePrefs;

import adsbase.AdLoadCallback;
import adsbase.AdLoadError;
import adsbase.AdLoader;
import adsbase.AppOpenAd;

/**
 * The application: connects Parse to the app's server, counts the starts (PrimaryScreen asks for a
 * review once prefs "times"/"noOfTimes" reaches 5) and holds the app-open ad that
 * SplashCountdownTimer shows at the end of the splash.
 */
public class App extends Application {

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .build());
        SharedPreferences times = getSharedPreferences("times", MODE_PRIVATE);
        times.edit().putInt("noOfTimes", times.getInt("noOfTimes", 0) + 1).apply();
        appOpenAdManager = new AppOpenAdManager();
        // Pro mode never reaches the ad code, so no ad is asked for.
        if (!ProModePrefs.isProMode(this)) {
            appOpenAdManager.loadAd();
        }
    }

    /**
     * Told when the app-open ad is done with, shown or not.
     */
    public interface AppCallbacks {
        default void onShowAdComplete() {
        }
    }

    /**
     * Loads and keeps one app-open ad; SplashCountdownTimer shows it when one is held.
     */
    public static class AppOpenAdManager {

        public AppOpenAd appOpenAd;
        public boolean loadingAd;
        public boolean showingAd;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public void loadAd() {
            if (loadingAd || isAdAvailable()) {
                return;
            }
            loadingAd = true;
            AdLoader.load(new AdLoadCallback() {
                @Override
                public void onAdLoaded(Object ad) {
                    appOpenAd = (AppOpenAd) ad;
                    loadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(AdLoadError error) {
                    loadingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.message);
                }
            });
        }

        /**
         * Called after the splash has moved on without an ad: with none held or showing, a new one
         * is loaded for the next time.
         */
        public void showAdIfAvailable(Activity activity) {
            if (!showingAd && !isAdAvailable()) {
                loadAd();
            }
        }
    }
}
