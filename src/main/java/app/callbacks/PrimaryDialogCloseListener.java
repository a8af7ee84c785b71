/*
 * Click handler that dismisses the PrimaryScreen's onlyAlertDialog, the same action as type 0 of
 * ClickActionListener but without its log line.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

public final class PrimaryDialogCloseListener implements View.OnClickListener {
    public final PrimaryScreen screen;

    public PrimaryDialogCloseListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.onlyAlertDialog.dismiss();
    }
}
