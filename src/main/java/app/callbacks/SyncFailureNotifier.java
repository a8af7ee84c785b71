/*
 * Sync error callback with the same steps as SyncFailureListener. It shows the message it was
 * given, calls a then b with the device on the object from z3.b_2.c(), and dismisses the progress
 * dialog. It ends with the localized sync-failed notice.
 */
package app.callbacks;

import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class SyncFailureNotifier implements c4.h_2 {
    public final SingleWatchFaceActivity activity;

    public SyncFailureNotifier(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(int code, z3.a_2 device, String message) {
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        z3.b_2.c().a(device);
        z3.b_2.c().b(device);
        // The progress dialog is dismissed before the second toast, so the failure notice appears
        // with the dialog already gone.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void f(z3.a_2 device) {
    }
}
