/*
 * First stage of a two-step Parse read. It stores the fetched "downloads" count on the activity,
 * then fetches the same model's object again with the stored query and passes it to
 * DownloadCountSaver. On error only a short toast appears, and no second fetch starts.
 */
package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Same as DownloadCountFetchCallback, except that the refetched object goes to
 * DownloadCountSaver.
 */
public final class DelayedDownloadCountFetchCallback implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final ParseQuery query;
    public final SingleViewModel model;

    public DelayedDownloadCountFetchCallback(SingleWatchFaceActivity activity, ParseQuery query, SingleViewModel model) {
        this.activity = activity;
        this.query = query;
        this.model = model;
    }

    @Override
    public final void done(ParseObject userObject, ParseException e) {
        if (e == null) {
            // The value goes through toString and Integer.valueOf, so a count that is not decimal
            // int text throws NumberFormatException.
            activity.downloadCount = Integer.valueOf(userObject.get("downloads").toString());
            query.getInBackground(model.objectId, new DownloadCountSaver(activity, e));
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
