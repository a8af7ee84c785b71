package monetization;

import android.app.Activity;

import billing.AdHelper;

/**
 * The ad slot of SearchActivity and FindWatchesActivity: loadCachedAd() shows the cached ad,
 * loadAd() loads a new one.
 */
public final class NativeAdLoader extends AdHelper {

    public NativeAdLoader(Activity activity) {
        super(activity);
    }

    public void loadCachedAd() {
        showCachedAd();
    }
}
