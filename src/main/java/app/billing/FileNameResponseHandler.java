/*
 * Volley success listener that reads the "file_name" field from the JSON reply and passes it to
 * CustomWatchUtils.downloadFile, together with the stored name, progress callback and downloader.
 * A reply without that field raises JSONException, which is reported by a toast and a stack trace,
 * and no download starts.
 */
package app.billing;

import android.content.Context;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import progress.WatchFaceCallback;

public final class FileNameResponseHandler implements Response.Listener<JSONObject> {
    public final hb.c_2 downloader;
    public final Context context;
    /**
     * Name chosen by the caller, passed to downloadFile after the server-given name.
     */
    public final String fileName;
    public final WatchFaceCallback progressDialog;

    public FileNameResponseHandler(SingleWatchFaceActivity context, WatchFaceCallback progressDialog, hb.c_2 downloader, String fileName) {
        this.downloader = downloader;
        this.context = context;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // get("file_name").toString() accepts any JSON value type, so a number here becomes
            // its string form.
            CustomWatchUtils.downloadFile(context, progressDialog, downloader,
                    response.get("file_name").toString(), fileName);
        } catch (JSONException e) {
            Toast.makeText(context, "Error in API call", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
