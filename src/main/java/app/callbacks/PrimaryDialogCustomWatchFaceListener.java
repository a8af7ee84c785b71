/*
 * Click listener that starts CustomWatchFace from the primary screen, using the screen itself as
 * the Intent's context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.PrimaryScreen;

/**
 * Opens CustomWatchFace without finishing PrimaryScreen, so Back returns to it.
 */
public final class PrimaryDialogCustomWatchFaceListener implements View.OnClickListener {
    public final PrimaryScreen screen;

    public PrimaryDialogCustomWatchFaceListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // No intent flags are set, so the editor opens on top of the screen in the same task.
        this.screen.startActivity(new Intent(this.screen, CustomWatchFace.class));
    }
}
