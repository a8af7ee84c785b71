package app.callbacks;

import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.AboutUsActivity;

/**
 * Opens AboutUsActivity from the PrimaryScreen held by the dialog holder.
 */
public final class AboutUsClick implements View.OnClickListener {

    public final FilterDialogHolder holder;

    public AboutUsClick(FilterDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.screen.startActivity(new Intent(holder.screen, AboutUsActivity.class));
    }
}
