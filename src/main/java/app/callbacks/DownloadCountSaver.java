/*
 * Parse callback that runs after an object fetch. On success it logs the locally held count and
 * updates the object's downloads counter. On failure it shows the exception's message in a short
 * toast and changes nothing.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class DownloadCountSaver implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final ParseException error;

    public DownloadCountSaver(SingleWatchFaceActivity activity, ParseException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void done(ParseObject object, ParseException parseException) {
        if (parseException == null) {
            // This logs the count the activity holds locally, which can differ from the server
            // value that the next line increments.
            Log.d("yaep", "download: " + activity.downloadCount);
            // The server adds downloadIncrement to its own count, so downloads saved meanwhile by
            // other devices are kept; saved in the background.
            object.increment("downloads", Integer.valueOf(activity.downloadIncrement));
            object.saveInBackground();
            return;
        }
        Toast.makeText(activity, parseException.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
