/*
 * Success listener for ImageApiRequest. It logs the JSON reply, sets the progress status to the
 * downloading string, and passes the reply's "rid" value to CustomWatchUtils.downloadResource with
 * the stored downloader. A reply without "rid" throws JSONException after the status has already
 * been set, so the dialog shows downloading while the toast reports the error.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import progress.WatchFaceCallback;

public final class ResourceDownloadHandler implements Response.Listener<JSONObject> {
    public final Context context;
    public final hb.c_2 downloader;
    public final WatchFaceCallback progressDialog;

    /**
     * Takes the activity's ProgressCallback but stores it as a WatchFaceCallback.
     */
    public ResourceDownloadHandler(Context context, SingleWatchFaceActivity.ProgressCallback progressDialog, lb.c_2 downloader) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.downloader = downloader;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("UtilsForCustom", "onResponse: " + response);

        try {
            progressDialog.setStatus(context.getResources().getString(R.string.downloading));
            // "rid" is converted with toString(), so a numeric id is passed as text.
            CustomWatchUtils.downloadResource(context, progressDialog, downloader, response.get("rid").toString());
        } catch (JSONException e) {
            Toast.makeText(context, "Error in API call", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
