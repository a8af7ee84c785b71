/*
 * Starts the CustomWatchFace activity from the primary screen, reached through the shared bottom
 * navigation listener, and passes no extras.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class CustomWatchFaceClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public CustomWatchFaceClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(navListener.screen, CustomWatchFace.class);
        navListener.screen.startActivity(intent);
    }
}
