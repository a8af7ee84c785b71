/*
 * Receives the results of a Parse find for the main screen. Each ParseObject is wrapped in a
 * SingleViewModel and appended to screen.watchFaces, and then the empty-state views and the
 * adapter are updated. Whether the query succeeds or fails, every "Multi" entry is removed from
 * the list passed in and the spinner is hidden.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrimaryScreenQueryCallback implements FindCallback<ParseObject> {

    public final PrimaryScreen screen;
    public final ArrayList list;

    public PrimaryScreenQueryCallback(final PrimaryScreen screen, final ArrayList list) {
        this.screen = screen;
        this.list = list;
    }

    @Override
    public void done(List<ParseObject> watchFacesData, ParseException e) {
        if (e == null) {
            ParseObject object;
            SingleViewModel viewModel;
            // Results are appended rather than replacing what is there, so items already in
            // watchFaces stay.
            for (int i = 0; i < watchFacesData.size(); i++) {
                object = watchFacesData.get(i);
                viewModel = new SingleViewModel(object);
                screen.watchFaces.add(viewModel);
            }
            list.removeAll(Collections.singleton("Multi"));
            // The empty check looks at the whole watchFaces list. A query that returns nothing
            // still hides the not-found views if earlier items are present.
            if (screen.watchFaces.size() == 0) {
                screen.notFoundLottie.setVisibility(View.VISIBLE);
                screen.notFoundText.setVisibility(View.VISIBLE);
            } else {
                screen.notFoundLottie.setVisibility(View.GONE);
                screen.notFoundText.setVisibility(View.GONE);
            }
            screen.adapter.notifyDataSetChanged();
        } else {
            // On failure, watchFaces and the adapter are left untouched and only the error message
            // is shown.
            Toast.makeText(screen, e.getMessage(), Toast.LENGTH_SHORT).show();
            list.removeAll(Collections.singleton("Multi"));
        }
        screen.spinKitView.setVisibility(View.GONE);
    }
}
