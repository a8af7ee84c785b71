/*
 * Opens SingleWatchFaceActivity for a tapped search result. The model is stored in the static
 * WatchUtils.viewModel and also sent as the "object" extra, and its size is logged under the
 * "setting" tag. Unlike the custom list, it adds no "from" extra and does no lock check.
 */
package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.watch.WatchUtils;

public final class FindWatchesClickListener implements View.OnClickListener {
    public final int position;
    public final FindWatchesAdapter adapter;

    public FindWatchesClickListener(FindWatchesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is the one captured at bind time; if the list has changed since, a
        // different item is read, or an index past the end throws.
        WatchUtils.viewModel = this.adapter.watchFaces.get(this.position);
        Intent intent = new Intent(this.adapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", this.adapter.watchFaces.get(this.position));
        Log.d("setting", "onClick: " + this.adapter.watchFaces.get(this.position).getSize());
        this.adapter.context.startActivity(intent);
    }
}
