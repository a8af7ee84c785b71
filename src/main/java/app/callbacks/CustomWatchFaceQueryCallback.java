/*
 * Handles a Parse query result for the CustomWatchFace screen. Each row is wrapped as a
 * SingleViewModel. Rows whose objectId is in the fixed list are unlocked, and so is every row when
 * the user has pro mode. The rows are then appended to the screen's watchFaces list, and a new
 * CustomWatchFaceAdapter is installed.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import adapters.CustomWatchFaceAdapter;

import app.billing.ProModePrefs;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class CustomWatchFaceQueryCallback implements FindCallback<ParseObject> {
    public final CustomWatchFace watchFace;

    public CustomWatchFaceQueryCallback(CustomWatchFace watchFace) {
        this.watchFace = watchFace;
    }
    @Override
    public final void done(List<ParseObject> objects, ParseException e) {
        // On error nothing is added; the toast appears and the loading view hides.
        if (e == null) {
            // Pro status is read once for the whole batch, not once per row.
            boolean hasProMode = ProModePrefs.isProMode(watchFace);
            for (int i = 0; i < objects.size(); i++) {
                SingleViewModel viewModel = new SingleViewModel(objects.get(i));
                String objectId = viewModel.objectId;
                // These watch faces are always free; pro users get all of them
                if (objectId.equals("pcfoxTa2bs") || objectId.equals("Nm4aYUfcPX") ||
                        objectId.equals("U3FSysCEEY") || objectId.equals("WQHltvY1CD") ||
                        objectId.equals("RAElExf7nH") || objectId.equals("JFBozOj2tU") ||
                        objectId.equals("PfIdkPTZjF") || objectId.equals("snxKNuF43J") ||
                        objectId.equals("O4N9W1AI07") || objectId.equals("aJPCp9IkW1") ||
                        objectId.equals("c7tH7xaOn3") || hasProMode) {
                    // This only ever clears the lock; rows that do not match keep the locked state
                    // SingleViewModel gave them.
                    viewModel.setLocked(false);
                }
                // Entries are added after any already in watchFaces; the list is not cleared here.
                watchFace.watchFaces.add(viewModel);
            }

            // Each successful result builds a new adapter, with a CustomWatchFaceRef tied to the
            // same screen.
            watchFace.adapter = new CustomWatchFaceAdapter(watchFace,
                    watchFace.watchFaces, new CustomWatchFaceRef(watchFace));
            watchFace.watchRecycler.setAdapter(watchFace.adapter);
            watchFace.loadingView.setVisibility(View.GONE);
        } else {
            Toast.makeText(watchFace, watchFace.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            watchFace.loadingView.setVisibility(View.GONE);
        }
    }
}
