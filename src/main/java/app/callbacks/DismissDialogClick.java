/*
 * Click handler that closes the PrimaryScreen's bottom sheet dialog, which it reaches through the
 * BottomNavListener's screen when the click happens.
 */
package app.callbacks;

import android.view.View;

public final class DismissDialogClick implements View.OnClickListener {

    public final BottomNavListener holder;

    public DismissDialogClick(BottomNavListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.screen.bottomSheetDialog.dismiss();
    }
}
