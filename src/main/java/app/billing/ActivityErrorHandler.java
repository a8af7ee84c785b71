package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class ActivityErrorHandler implements w2.q_2.a_2 {
    public final Context context;

    public ActivityErrorHandler(SingleWatchFaceActivity singleWatchFaceActivity) {
        context = singleWatchFaceActivity;
    }

    @Override
    public void a(w2.u_2 error) {
        Toast.makeText(context, "Error in API call "+error.getMessage(), Toast.LENGTH_SHORT).show();
        w2.v_2.b("UtilsForCustom", "Error: " + error.getMessage());
        Log.e("UtilsForCustom", "Site Info Error: "+error.toString());
    }
}
