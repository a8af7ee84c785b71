package app.billing;

import android.content.Context;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import org.json.JSONException;
import org.json.JSONObject;

import progress.WatchFaceCallback;

public final class FileNameResponseHandler implements w2.q_2.b_2 {
    public final hb.c_2 downloader;
    public final Context context;
    public final String fileName;
    public final WatchFaceCallback progressDialog;

    public FileNameResponseHandler(SingleWatchFaceActivity context, WatchFaceCallback progressDialog, hb.c_2 downloader, String fileName) {
        this.downloader = downloader;
        this.context = context;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            CustomWatchUtils.downloadFile(context, progressDialog, downloader,
                    response.get("file_name").toString(), fileName);
        } catch (JSONException e) {
            Toast.makeText(context, "Error in API call", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
