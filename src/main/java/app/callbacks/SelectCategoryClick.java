/*
 * Click handler that opens the help video for the screen's device. The device is mapped to a key,
 * the key is mapped to a video URL, and WatchUtils opens that link.
 */
package app.callbacks;

import android.view.View;

import app.watch.WatchUtils;

public final class SelectCategoryClick implements View.OnClickListener {

    public final BottomNavListener holder;

    public SelectCategoryClick(BottomNavListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String strUrl = (String) WatchUtils.keyToVideoUrl.get(WatchUtils.modelIdToKey.get(holder.screen.device));
        WatchUtils.openVideoLink(holder.screen, strUrl);
    }
}
