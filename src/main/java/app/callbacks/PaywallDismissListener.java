/*
 * When tapped, writes a debug line under the CustomWatchFace screen's log tag and then closes its
 * offer dialog.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class PaywallDismissListener implements View.OnClickListener {
    public final CustomWatchFace watchFace;
    public PaywallDismissListener(CustomWatchFace watchFace) {
        this.watchFace = watchFace;
    }
    @Override
    public final void onClick(View v) {
        Log.d(watchFace.logTag, "showPaywallDialog: hello");
        watchFace.offerDialog.dismiss();
    }
}
