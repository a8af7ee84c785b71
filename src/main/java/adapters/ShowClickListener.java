/*
 * Opens SingleWatchFaceActivity for the tapped card. It stores the item at the captured position
 * in the static WatchUtils.viewModel, also passes it as the "object" extra, and then starts the
 * activity from the adapter's context.
 */
package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

public final class ShowClickListener implements View.OnClickListener {
    public final ShowAdapter adapter;
    public final int position;

    public ShowClickListener(ShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SingleViewModel model = adapter.items.get(this.position);
        // This is set before startActivity, so the new screen can read the model from the static
        // field as well as from the extra.
        WatchUtils.viewModel = model;
        Intent intent = new Intent(adapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", adapter.items.get(this.position));
        Log.d("setting", "onClick: " + adapter.items.get(this.position).getSize());
        adapter.context.startActivity(intent);
    }
}
