/*
 * Appends each Parse object from a find query to the FindWatchesActivity's watch list as a
 * SingleViewModel and refreshes the adapter once after the loop. On failure it shows the error in
 * a short toast and leaves the list untouched.
 */
package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class FindWatchesResultsCallback implements FindCallback<ParseObject> {
    public final FindWatchesActivity activity;

    public FindWatchesResultsCallback(FindWatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(List<ParseObject> l, ParseException e) {
        FindWatchesActivity activities = activity;
        if (e == null) {
            for (int i=0; i<l.size(); i++) {
                SingleViewModel model = new SingleViewModel(l.get(i));
                // The list is not cleared here, so a second result set is added after the first.
                activities.watches.add(model);
            }
            activities.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activities, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
