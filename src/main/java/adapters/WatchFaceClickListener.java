/*
 * Opens SingleWatchFaceActivity for the tapped face. The model at the bound position, read again
 * by index at click time, is put in the static WatchUtils.viewModel and passed as the "object"
 * Intent extra. Its size is then logged, and the activity starts from the adapter's context.
 */
package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.watch.WatchUtils;

public final class WatchFaceClickListener implements View.OnClickListener {
    public final WatchFaceAdapter adapter;
    public final int position;

    public WatchFaceClickListener(WatchFaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final  void onClick(View it) {
        WatchUtils.viewModel = this.adapter.watchFaces.get(this.position);
        Intent intent = new Intent(this.adapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", this.adapter.watchFaces.get(this.position));
        Log.d("setting", "onClick: " + this.adapter.watchFaces.get(this.position).getSize());
        this.adapter.context.startActivity(intent);
    }
}
