/*
 * Runnable that launchPurchaseFlow posts after catching an Error. It shows a short generic toast
 * on the host activity.
 */
package app.billing;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class LaunchErrorToast implements Runnable {
    public final Activity activity;

    public LaunchErrorToast(AppCompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "Can't process your request right now", 0).show();
    }
}
