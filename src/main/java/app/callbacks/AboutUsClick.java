/*
 * Click handler that opens the contact screen. It uses the PrimaryScreen reached through the
 * BottomNavListener both as the Intent's context and as the activity that starts it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.ContactActivity;

/**
 * Opens ContactActivity from the PrimaryScreen held by the dialog holder.
 */
public final class AboutUsClick implements View.OnClickListener {

    public final BottomNavListener holder;

    public AboutUsClick(BottomNavListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.screen is read when the click happens, not captured in the constructor, so it
        // must be set by then.
        holder.screen.startActivity(new Intent(holder.screen, ContactActivity.class));
    }
}
