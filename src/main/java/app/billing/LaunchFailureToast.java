/*
 * Runnable that launchPurchaseFlow posts when no product details are loaded for the requested id.
 * It shows a short generic toast on the host activity.
 */
package app.billing;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class LaunchFailureToast implements Runnable {
    public final Activity activity;

    public LaunchFailureToast(AppCompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "Can't process your request right now", 0).show();
    }
}
