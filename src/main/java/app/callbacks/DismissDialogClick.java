package app.callbacks;

import android.view.View;

/**
 * Closes the PrimaryScreen filter dialog without applying any choice.
 */
public final class DismissDialogClick implements View.OnClickListener {

    public final FilterDialogHolder holder;

    public DismissDialogClick(FilterDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.screen.filterDialog.dismiss();
    }
}
