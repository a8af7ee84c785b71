/*
 * Parse find callback for the first page of a FindWatchesHandler search. On success it resets the
 * activity's paging state, replaces the watches list, toggles the not-found views, logs the count
 * and installs a new FindWatchesAdapter. On failure it shows a toast and hides only the loading
 * view.
 */
package asn.ark.amazfitwatches.activites;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.FindWatchesActivity.FindWatchesHandler;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.ParseException;
import com.parse.ParseObject;

import adapters.FindWatchesAdapter;

import java.util.List;

public final class WatchFaceResultsCallback implements com.parse.FindCallback<ParseObject> {
    /**
     * The handler whose activity holds the list, the paging fields and the views this callback
     * updates.
     */
    public final FindWatchesHandler host;

    @Override
    public void done(List<ParseObject> list, ParseException exception) {
        var self = this.host;

        if(exception == null) {

            // Clearing first stops the earlier results from mixing with this query's. Paging
            // starts over right after this first page.
            self.activity.watches.clear();
            // skip becomes the number of rows just received: 20 rows gives skip 20, and an empty
            // reply gives 0.
            self.activity.skip = list.size();
            self.activity.maxLoadedPosition = 0;
            // Set to true even when this page came back empty.
            self.activity.canLoadMore = true;
            for(int i = 0; i < list.size(); ++i) {
                SingleViewModel viewModel = new SingleViewModel(list.get(i));
                self.activity.watches.add(viewModel);
            }

            self.activity.loadingView.setVisibility(View.GONE);

            if(self.activity.watches.size() > 0) {
                self.activity.notFoundText.setVisibility(View.GONE);
                self.activity.hintButton.setVisibility(View.GONE);
                // Hidden on results and shown again when nothing is found.
                self.activity.makeCustomWatchFaceButton.setVisibility(View.GONE);
            } else {
                self.activity.notFoundText.setText(self.activity.getResources().getString(R.string.nothing_found));
                self.activity.notFoundText.setVisibility(View.VISIBLE);
                self.activity.hintButton.setVisibility(View.VISIBLE);
                self.activity.makeCustomWatchFaceButton.setVisibility(View.VISIBLE);
            }

            Log.d(self.activity.logTag, "done: " + self.activity.watches.size());
            // A new adapter over the same watches list replaces the old one on every success.
            self.activity.adapter = new FindWatchesAdapter(self.activity, self.activity.watches);
            self.activity.watchesRecycler.setAdapter(self.activity.adapter);
        } else {
            // On error the existing list and adapter stay in place.
            Toast.makeText(self.activity, self.activity.getResources().getString(R.string.no_watch_faces_found), Toast.LENGTH_SHORT).show();
            self.activity.loadingView.setVisibility(View.GONE);
        }

    }

    public WatchFaceResultsCallback(FindWatchesHandler handler) {
        this.host = handler;
    }
}
