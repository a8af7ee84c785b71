/*
 * Fills a CustomWatchFace screen from the result of a Parse find query. On success the screen's
 * face list is rebuilt from the returned objects. Each object is wrapped as a SingleViewModel and
 * unlocked if its id is on a fixed free list or pro mode is on. The adapter is then refreshed and
 * the list is scrolled to the top. On both success and failure the shared list loses its "Multi"
 * entry and the loading view is hidden.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.models.SingleViewModel;

import app.billing.ProModePrefs;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public final class CustomWatchFaceLoadCallback implements FindCallback<ParseObject> {
    public final CustomWatchFace face;
    public final ArrayList list;

    public CustomWatchFaceLoadCallback(CustomWatchFace face, ArrayList list) {
        this.face = face;
        this.list = list;
    }

    @Override
    public final void done(List<ParseObject> objects, ParseException e) {
        CustomWatchFace activity = face;
        ArrayList list = this.list;
        if (e == null) {
            // Cleared first so that a repeated load replaces the faces instead of appending to
            // them.
            activity.watchFaces.clear();
            boolean isProMode = ProModePrefs.isProMode(activity);
            for (int i=0; i<objects.size(); i++) {
                SingleViewModel model = new SingleViewModel(objects.get(i));
                // These faces are always free; in pro mode every face is unlocked
                if (model.objectId.equals("pcfoxTa2bs") || model.objectId.equals("Nm4aYUfcPX") || model.objectId.equals("U3FSysCEEY") ||  model.objectId.equals("WQHltvY1CD")|| model.objectId.equals("RAElExf7nH")|| model.objectId.equals("JFBozOj2tU")|| model.objectId.equals("PfIdkPTZjF") || model.objectId.equals("snxKNuF43J") || model.objectId.equals("O4N9W1AI07") || model.objectId.equals("aJPCp9IkW1") || model.objectId.equals("c7tH7xaOn3") || isProMode) {
                    model.setLocked(false);
                }
                activity.watchFaces.add(model);
            }
            // ArrayList.remove(Object) drops only the first matching entry and does nothing if
            // there is none.
            list.remove("Multi");
            activity.adapter.notifyDataSetChanged();
            activity.watchRecycler.scrollToPosition(0);
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            list.remove("Multi");
        }
        activity.loadingView.setVisibility(View.GONE);
    }
}
