/*
 * Runs a tag search. The tapped tag's data becomes the activity's searchQuery and the loading view
 * is shown. A Parse query on the amazfitGT class, filtered by watch type and tag, then runs in the
 * background. Its results go to a WatchFaceResultsCallback built from the same handler.
 */
package adapters;

import android.view.View;

import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.activites.WatchFaceResultsCallback;
import asn.ark.amazfitwatches.models.TagModel;

import app.watch.WatchUtils;

import com.parse.ParseQuery;

public final class TagFilterClickListener implements View.OnClickListener {
    public final int position;
    public final TagFilterAdapter adapter;

    public TagFilterClickListener(TagFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TagModel tagModel = this.adapter.tags.get(this.position);

        // The cast holds because TagFilterAdapter's constructor only accepts a FindWatchesHandler.
        FindWatchesActivity.FindWatchesHandler handler = (FindWatchesActivity.FindWatchesHandler) this.adapter.callback;
        FindWatchesActivity activity = handler.activity;

        activity.searchQuery = tagModel.data;
        activity.loadingView.setVisibility(View.VISIBLE);

        ParseQuery finalQuery = ParseQuery.getQuery("amazfitGT");
        int watchType = activity.watchType;
        // A watchType of -1 falls back to the key for model 0; any other value is looked up
        // directly in modelIdToKey.
        finalQuery.whereEqualTo("watch_type",
                watchType != -1 ?
                        WatchUtils.modelIdToKey.get(watchType) :
                        WatchUtils.modelIdToKey.get(0));
        // Matches rows whose for_search text contains the tag's data as a substring.
        finalQuery.whereContains("for_search", tagModel.data);
        finalQuery.findInBackground(new WatchFaceResultsCallback(handler));
    }
}
