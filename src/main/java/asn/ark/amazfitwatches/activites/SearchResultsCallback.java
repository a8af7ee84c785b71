/*
 * Parse find callback for a search started by FindWatchesQueryListener. On success it replaces the
 * activity's watches list with one SingleViewModel per returned object. It then shows either the
 * results or the not-found text with the hint and custom-face buttons, and installs a new
 * FindWatchesAdapter. On error it shows a toast and hides only the loading view.
 */
package asn.ark.amazfitwatches.activites;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.ParseException;
import com.parse.ParseObject;

import adapters.FindWatchesAdapter;

import java.util.List;

public final class SearchResultsCallback implements com.parse.FindCallback<ParseObject> {

    /**
     * The listener whose activity owns the list, views and recycler that this callback writes.
     */
    public final FindWatchesQueryListener searchListener;

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        var listener = this.searchListener;
        if (e == null) {
            // The list is cleared before filling, so it holds only this query's rows; an empty
            // reply leads to the not-found branch.
            listener.activity.watches.clear();

            for (int i = 0; i < list.size(); ++i) {
                final SingleViewModel viewModel = new SingleViewModel(list.get(i));
                listener.activity.watches.add(viewModel);
            }

            // The loading view is hidden on both success and error.
            listener.activity.loadingView.setVisibility(View.GONE);

            if (listener.activity.watches.size() > 0) {
                listener.activity.notFoundText.setVisibility(View.GONE);
                listener.activity.hintButton.setVisibility(View.GONE);
                // This button is hidden when results exist and shown again when nothing is found.
                listener.activity.makeCustomWatchFaceButton.setVisibility(View.GONE);
            } else {
				listener.activity.notFoundText.setText(listener.activity.getResources().getString(R.string.nothing_found));
                listener.activity.notFoundText.setVisibility(View.VISIBLE);
                listener.activity.hintButton.setVisibility(View.VISIBLE);
                listener.activity.makeCustomWatchFaceButton.setVisibility(View.VISIBLE);
            }

            // A fresh adapter is built over the same watches list on every success, and the
            // activity's adapter field is pointed at it.
            listener.activity.adapter = new FindWatchesAdapter(listener.activity, listener.activity.watches);
            listener.activity.watchesRecycler.setAdapter(listener.activity.adapter);
        } else {
            // On error the list and adapter keep their previous state.
            Toast.makeText(listener.activity, listener.activity.getResources().getString(R.string.no_watch_faces_found), Toast.LENGTH_SHORT).show();
            listener.activity.loadingView.setVisibility(View.GONE);
        }

    }

    public SearchResultsCallback(FindWatchesQueryListener listener) {
        this.searchListener = listener;
    }
}
