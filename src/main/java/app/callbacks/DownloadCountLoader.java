/*
 * Parse callback that copies an object's "downloads" value into the activity's downloadCount. It
 * then fetches the same object again by the model's objectId through the stored query and hands
 * that result to a second callback. On a failed fetch it only shows the error message as a toast
 * and goes no further.
 */
package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public final class DownloadCountLoader implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final SingleViewModel model;
    public final ParseQuery query;

    public DownloadCountLoader(SingleWatchFaceActivity activity, ParseQuery query, SingleViewModel model) {
        this.activity = activity;
        this.query = query;
        this.model = model;
    }

    @Override
    public final void done(ParseObject object, ParseException parseException) {
        if (parseException == null) {
            // get returns an Object, so the value goes through toString and Integer.valueOf; a
            // value that is not a number would throw NumberFormatException here.
            activity.downloadCount = Integer.valueOf(object.get("downloads").toString());
            this.query.getInBackground(this.model.objectId, new DownloadCountSaveCallback(activity, parseException));
            return;
        }
        Toast.makeText(activity, parseException.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
