/*
 * Starts the FavoritesScreen activity from the primary screen held by the shared bottom navigation
 * listener, with no extras attached.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.FavoritesScreen;

public final class FavoritesClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public FavoritesClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }
    @Override
    public final void onClick(View v) {
        Intent favIntent = new Intent(navListener.screen, FavoritesScreen.class);
        navListener.screen.startActivity(favIntent);
    }
}
