// Stand-in for the Google Mobile Ads SDK's ad request (AdLoader / AdView.loadAd / InterstitialAd.load /
// AppOpenAd.load): no ad server is reachable here, so every load ends, on the main thread, in "No fill" (code 3).
package adsbase;

import android.os.Handler;
import android.os.Looper;

public final class AdLoader {
    public static void load(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdLoadError(3, "No fill.")));
    }
}
