package app.billing;

import android.app.Activity;
import android.widget.Toast;

import compat.CompatActivity;

/**
 * Posted when launchPurchaseFlow catches an Error while building or launching a purchase.
 */
public final class LaunchErrorToast implements Runnable {
    public final Activity activity;

    public LaunchErrorToast(CompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "Can't process your request right now", 0).show();
    }
}
