package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ErrorToastHandler implements w2.q_2.a_2 {
    public final Context context;

    public ErrorToastHandler(Context context) {
        this.context = context;
    }

    @Override
    public void a(w2.u_2 error) {
        Toast.makeText(context, "Error in API call "+error.getMessage(), Toast.LENGTH_SHORT).show();
        w2.v_2.b("UtilsForCustom", "Error: " + error.getMessage());
        Log.e("UtilsForCustom", "Site Info Error: "+error.toString());
    }
}
