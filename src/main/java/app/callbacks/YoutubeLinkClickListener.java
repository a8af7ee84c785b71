/*
 * Click handler that passes the activity and one fixed video address to WatchUtils.openVideoLink,
 * which decides how the address is opened; every click uses the same address.
 */
package app.callbacks;

import android.view.View;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class YoutubeLinkClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public YoutubeLinkClickListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WatchUtils.openVideoLink(this.activity, "https://www.youtube.com/shorts/9qsUMUflf5c?feature=share");
    }
}
