package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Adds this device's downloads to the fetched object's count on the server.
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
            // The server adds downloadIncrement to its own count, so downloads saved meanwhile by
            // other devices are kept. For example, 120 + 1 saves 121.
            userObject.increment("downloads", activity.downloadIncrement);
            userObject.saveInBackground();
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
