/*
 * Adds each SingleViewModel built from a Parse search result to the SearchActivity's results and
 * refreshes its adapter. The loading view is hidden whether the query succeeds or fails, and a
 * failure only shows the error in a short toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SearchActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class SearchResultsCallback implements FindCallback<ParseObject> {
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(List<ParseObject> l, ParseException e) {
        SearchActivity activities = activity;
        if (e == null) {
            for (int i=0; i<l.size(); i++) {
                SingleViewModel model = new SingleViewModel(l.get(i));
                // Results are appended, not replaced, so earlier entries stay in the list.
                activities.results.add(model);
            }
            activities.adapter.notifyDataSetChanged();
            activities.loadingView.setVisibility(View.GONE);
        } else {
            Toast.makeText(activities, e.getMessage(), Toast.LENGTH_SHORT).show();
            activities.loadingView.setVisibility(View.GONE);
        }
    }
}
