package app.billing;

import android.app.Activity;

import billing.AdHelper;

/**
 * PrimaryScreen's ad slot: a() loads a new ad, b() shows the cached one.
 */
public final class AdController extends AdHelper {

    public AdController(Activity activity) {
        super(activity);
    }

    public void a() {
        loadAd();
    }

    public void b() {
        showCachedAd();
    }
}
