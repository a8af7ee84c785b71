/*
 * Opens the detail screen for a tapped search result. The model at the bound position is stored in
 * the static WatchUtils.viewModel and also put in the Intent as the "object" extra. Its size is
 * then logged, and SingleWatchFaceActivity is started from the adapter's context.
 */
package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.watch.WatchUtils;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final int position;

    public SearchResultClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final  void onClick(View it) {
        WatchUtils.viewModel = this.adapter.searchResults.get(this.position);
        Intent intent = new Intent(this.adapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", this.adapter.searchResults.get(this.position));
        Log.d("setting", "onClick: " + this.adapter.searchResults.get(this.position).getSize());
        this.adapter.context.startActivity(intent);
    }
}
