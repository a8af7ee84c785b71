/*
 * Opens the single watch face screen for the first entry in the primary screen's watchFaces list,
 * and tags the launch with "from" set to "add". The same entry is also stored in the static
 * WatchUtils.viewModel before the intent is built.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class AddWatchFaceClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public AddWatchFaceClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }
    @Override
    public final void onClick(View v) {
        // get(0) needs a non-empty list; an empty one throws here, before the try block is
        // reached.
        WatchUtils.viewModel = navListener.screen.watchFaces.get(0);
        Intent intent = new Intent(navListener.screen, SingleWatchFaceActivity.class);
        try {
            intent.putExtra("object", navListener.screen.watchFaces.get(0));
        } catch (Exception e) {
            Toast.makeText(navListener.screen, navListener.screen.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
        }
        intent.putExtra("from", "add");
        navListener.screen.startActivity(intent);
    }
}
