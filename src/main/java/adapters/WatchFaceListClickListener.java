/*
 * Opens SingleWatchFaceActivity for a tapped list row. The model is stored in the static
 * WatchUtils.viewModel and also passed as the "object" extra, and its size is logged under the
 * "setting" tag. No lock check is made and no "from" extra is added.
 */
package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.watch.WatchUtils;

public final class WatchFaceListClickListener implements View.OnClickListener {
    public final int position;
    public final WatchFaceListAdapter adapter;

    public WatchFaceListClickListener(WatchFaceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The index is the one captured at bind time; if the list has changed since, a different
        // item is read, or an index past the end throws.
        WatchUtils.viewModel = this.adapter.watchFaces.get(this.position);
        Intent intent = new Intent(this.adapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", this.adapter.watchFaces.get(this.position));
        Log.d("setting", "onClick: " + this.adapter.watchFaces.get(this.position).getSize());
        this.adapter.context.startActivity(intent);
    }
}
