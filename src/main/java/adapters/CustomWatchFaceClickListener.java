/*
 * Handles a tap on a custom watch face row. The tapped model is recorded as the activity's
 * selected face. A locked face then opens the buy dialog. Any other face is published through the
 * static WatchUtils.viewModel and passed to SingleWatchFaceActivity as the "object" extra, along
 * with a "from" extra of "custom".
 */
package adapters;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import app.callbacks.CustomWatchFaceRef;
import app.watch.WatchUtils;

public final class CustomWatchFaceClickListener implements View.OnClickListener {
    public final int position;
    public final CustomWatchFaceAdapter adapter;

    public CustomWatchFaceClickListener(CustomWatchFaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SingleViewModel model = this.adapter.watchFaces.get(this.position);
        // The cast holds because the adapter's constructor only accepts a CustomWatchFaceRef as
        // host.
        CustomWatchFace activity = ((CustomWatchFaceRef) this.adapter.host).face;
        // This is set before the lock check, so a locked face stays selected while the buy dialog
        // is shown.
        activity.selectedWatchFace = model;
        if (model.isLocked()) {
            CustomWatchFace.showBuyDialog(activity);
            return;
        }
        WatchUtils.viewModel = activity.selectedWatchFace;
        Intent intent = new Intent(activity, SingleWatchFaceActivity.class);
        intent.putExtra("object", activity.selectedWatchFace);
        intent.putExtra("from", "custom");
        activity.startActivity(intent);
    }
}
