/*
 * When the dialog it is attached to is cancelled, shows a long language-changed toast, but only if
 * languageChanged is set; SaveWeeksClickListener sets it when it starts an export.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class LanguageChangedCancelListener implements DialogInterface.OnCancelListener {
    public final SingleWatchFaceActivity activities;

    public LanguageChangedCancelListener(SingleWatchFaceActivity activities) {
        this.activities = activities;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SingleWatchFaceActivity activity = activities;
        if (activity.languageChanged) {
            Toast.makeText(activity, activity.getResources().getString(R.string.language_changed), Toast.LENGTH_LONG).show();
        }
    }
}
