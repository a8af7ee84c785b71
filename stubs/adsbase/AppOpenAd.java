// Stand-in for the Google Mobile Ads SDK's AppOpenAd (a = setFullScreenContentCallback, b = show). Loads never fill
// here (AdLoader), so no instance is ever made; one could not be shown and would say so to its callback.
package adsbase;

import android.app.Activity;

import androidx.activity.result.c_2;

public final class AppOpenAd {
    public c_2 fullScreenCallback;

    private AppOpenAd() {
    }

    public void a(c_2 callback) {
        fullScreenCallback = callback;
    }

    public void b(Activity activity) {
        fullScreenCallback.t(new AdShowError(0, "The ad can't be shown: there is no ad content."));
    }
}
