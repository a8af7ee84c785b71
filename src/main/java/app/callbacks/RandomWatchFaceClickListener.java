/*
 * Picks a watch face at random by skipping a random number of rows in the Parse class "amazfitGT"
 * and fetching one. On success the row is stored in WatchUtils.viewModel and sent as the "object"
 * extra to SingleWatchFaceActivity. An empty result and a query error show the same error toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public final class RandomWatchFaceClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public RandomWatchFaceClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }

    @Override
    public final void onClick(View v) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("amazfitGT");
        query.setLimit(1);
        // Math.random() is in [0,1), so random*9+1 lies in [1,10) and truncates to a skip of 1 to
        // 9, so row 0 is never picked. For example, 0.42 gives 4.78, which becomes a skip of 4.
        query.setSkip((int) (Math.random() * 9 + 1));
        // Execute the find asynchronously
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public final void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    SingleViewModel clickedViewModel = null;
                    // With a limit of 1 this loop runs at most once; if more rows came back, the
                    // last one would win.
                    for (int i = 0; i < objects.size(); i++) {
                        clickedViewModel = new SingleViewModel(objects.get(i));
                    }
                    if (clickedViewModel != null) {
                        WatchUtils.viewModel = clickedViewModel;
                        Intent intent = new Intent(navListener.screen, SingleWatchFaceActivity.class);
                        intent.putExtra("object", clickedViewModel);
                        navListener.screen.startActivity(intent);
                    } else {
                        Toast.makeText(navListener.screen, navListener.screen.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(navListener.screen, navListener.screen.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
