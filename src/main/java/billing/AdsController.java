package billing;

import android.app.Activity;

/**
 * TrendingActivity's ad slot: loadNativeAd() shows the cached ad, loadDefaultAd() loads a new one.
 */
public final class AdsController extends AdHelper {

    public AdsController(Activity activity) {
        super(activity);
    }

    public void loadNativeAd() {
        showCachedAd();
    }

    public void loadDefaultAd() {
        loadAd();
    }
}
