package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;

public final class RateUsClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public RateUsClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }
    @Override
    public final void onClick(View v) {
        // The market link opens this app's own store listing, because the id comes from the
        // running package name.
        Uri uri = Uri.parse("market://details?id=" + navListener.screen.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // With no app that handles market links, startActivity throws ActivityNotFoundException,
        // which is caught below and shown as a toast.
        try {
            navListener.screen.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(navListener.screen, navListener.screen.getResources().getString(R.string.unable_to_find_Google_play), Toast.LENGTH_LONG).show();
        }
    }
}
