/*
 * Click handler that writes a debug log line under the "test123" tag and then dismisses whatever
 * dialog the SingleWatchFaceActivity holds in its dialog field.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class PaywallDismissClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public PaywallDismissClickListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("test123", "showPaywallDialog: " + "hello");

        activity.dialog.dismiss();
    }
}
