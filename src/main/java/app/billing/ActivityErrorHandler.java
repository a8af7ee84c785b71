/*
 * Volley error listener tied to a SingleWatchFaceActivity. On a failed request it shows a short
 * toast with the error message, then writes the error to Volley's debug log and Android's error
 * log.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class ActivityErrorHandler implements Response.ErrorListener {
    public final Context context;

    public ActivityErrorHandler(SingleWatchFaceActivity singleWatchFaceActivity) {
        // The activity itself is kept as the Context that the toast is shown on.
        context = singleWatchFaceActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Error in API call "+error.getMessage(), Toast.LENGTH_SHORT).show();
        VolleyLog.d("UtilsForCustom", "Error: " + error.getMessage());
        Log.e("UtilsForCustom", "Site Info Error: "+error.toString());
    }
}
