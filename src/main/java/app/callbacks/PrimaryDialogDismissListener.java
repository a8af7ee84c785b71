/*
 * Click handler that closes the alert dialog stored in PrimaryScreen.onlyAlertDialog. The field is
 * read at click time, so the dialog assigned then is the one dismissed.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

public final class PrimaryDialogDismissListener implements View.OnClickListener {
    public final PrimaryScreen screen;

    public PrimaryDialogDismissListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.onlyAlertDialog.dismiss();
    }
}
