package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Writes the combined download count back to the fetched object.
 */
public final class DownloadCountSaveCallback implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final ParseException error;

    public DownloadCountSaveCallback(SingleWatchFaceActivity activity, ParseException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void done(ParseObject userObject, ParseException e) {
        if (e == null) {
            Log.d("yaep", "download: "+activity.downloadCount);
            // The stored value is the server count plus downloadIncrement. For example, 120 + 1
            // saves 121.
            userObject.put("downloads", activity.downloadCount + activity.downloadIncrement);
            userObject.saveInBackground();
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
