package billing;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import asn.ark.amazfitwatches.R;

import adsbase.AdLoadCallback;
import adsbase.AdLoadError;
import adsbase.AdLoader;

/**
 * Fills the host screen's ad slot (its native_ad FrameLayout, or banner_ad where there is none).
 * The last ad loaded is cached for the next screen that shows the cached ad. When no ad comes, the
 * slot stays empty and the screen works on.
 */
public class AdHelper extends AdLoadCallback {

    public static View cachedAd;
    public final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AdLoader.load(this);
    }

    /** Shows the cached ad, or loads one when nothing is cached yet. */
    public void showCachedAd() {
        if (cachedAd == null) {
            loadAd();
        } else {
            showAd(cachedAd);
        }
    }

    public void showAd(View ad) {
        ViewGroup slot = activity.findViewById(R.id.native_ad);
        if (slot == null) {
            slot = activity.findViewById(R.id.banner_ad);
        }
        if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        slot.removeAllViews();
        slot.addView(ad);
    }

    @Override
    public void onAdLoaded(Object ad) {
        cachedAd = (View) ad;
        showAd(cachedAd);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.d("AdHelper", "onAdFailedToLoad: " + error.code + " " + error.message);
    }
}
