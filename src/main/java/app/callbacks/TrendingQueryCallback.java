/*
 * Fills TrendingActivity from a Parse query result. On success the watchFaces list is cleared and
 * refilled, the adapter is notified, the list scrolls to the top, and the not-found views show
 * only when the result is empty. On an error the old list stays and a toast appears. The loading
 * spinner hides in both cases.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import adapters.ShowAdapter;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.TrendingActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class TrendingQueryCallback implements FindCallback<ParseObject> {
    public final TrendingActivity activity;

    public TrendingQueryCallback(TrendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(List<ParseObject> objects, ParseException e) {

        if (e == null) {
            // Clearing first makes each result replace the earlier contents rather than add to
            // them.
            activity.watchFaces.clear();
            for (int i = 0; i < objects.size(); i++) {
                SingleViewModel viewModel = new SingleViewModel(objects.get(i));
                activity.watchFaces.add(viewModel);
                Log.d("parse", "done: " + viewModel.getDateAdded() + " - " + viewModel.getDownloads());
            }
            // The adapter is built on the first result only; later results reach it through
            // notifyDataSetChanged.
            if (activity.trendAdapter == null) {
                activity.trendAdapter = new ShowAdapter(activity, activity.watchFaces);
                activity.trendRecycler.setAdapter(activity.trendAdapter);
            }
            activity.trendAdapter.notifyDataSetChanged();
            activity.trendRecycler.scrollToPosition(0);
            if (activity.watchFaces.size() == 0) {
                activity.notFoundAnimation.setVisibility(View.VISIBLE);
                activity.notFoundText.setVisibility(View.VISIBLE);
            } else {
                activity.notFoundAnimation.setVisibility(View.GONE);
                activity.notFoundText.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }
        activity.loadingSpinner.setVisibility(View.GONE);
    }
}
