/*
 * Click handler that asks the PrimaryScreen, reached through the BottomNavListener, to show its
 * watch selection dialog again.
 */
package app.callbacks;

import android.view.View;

public final class ReloadClick implements View.OnClickListener {

    public final BottomNavListener holder;

    public ReloadClick(BottomNavListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.screen.showSelectWatchDialog();
    }
}
