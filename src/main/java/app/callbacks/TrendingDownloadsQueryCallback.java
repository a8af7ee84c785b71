/*
 * Fills the trending screen from a Parse find. On success it replaces watchFaces with one
 * SingleViewModel per result, creates the ShowAdapter on first use, refreshes the list, scrolls to
 * the top and toggles the not-found views. A failure only shows an error toast, and the loading
 * spinner is hidden in both cases.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.TrendingActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import adapters.ShowAdapter;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class TrendingDownloadsQueryCallback implements FindCallback<ParseObject> {

    public final TrendingActivity trendingActivity;

    public TrendingDownloadsQueryCallback(final TrendingActivity trendingActivity) {
        this.trendingActivity = trendingActivity;
    }

    @Override
    public void done(List<ParseObject> sApps, ParseException e) {
        if (e == null) {
            // Clearing first makes each result set replace the previous one instead of adding to
            // it.
            trendingActivity.watchFaces.clear();
            ParseObject object;
            SingleViewModel viewModel;
            for (int i = 0; i < sApps.size(); i++) {
                object = sApps.get(i);
                viewModel = new SingleViewModel(object);
                trendingActivity.watchFaces.add(viewModel);
            }
            // The adapter is created once and keeps the same watchFaces list, so later calls only
            // need notifyDataSetChanged.
            if (trendingActivity.trendAdapter == null) {
                trendingActivity.trendAdapter = new ShowAdapter(trendingActivity, trendingActivity.watchFaces);
                trendingActivity.trendRecycler.setAdapter(trendingActivity.trendAdapter);
            }
            trendingActivity.trendAdapter.notifyDataSetChanged();
            // Scrolling to position 0 shows the refreshed list from its start.
            trendingActivity.trendRecycler.scrollToPosition(0);
            if (trendingActivity.watchFaces.size() == 0) {
                trendingActivity.notFoundAnimation.setVisibility(View.VISIBLE);
                trendingActivity.notFoundText.setVisibility(View.VISIBLE);
            } else {
                trendingActivity.notFoundAnimation.setVisibility(View.GONE);
                trendingActivity.notFoundText.setVisibility(View.GONE);
            }
        } else {
            // On failure, the old list and the not-found views stay as they were.
            Toast.makeText(trendingActivity, trendingActivity.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }
        trendingActivity.loadingSpinner.setVisibility(View.GONE);
    }
}
