/*
 * Runs one of two click actions, chosen by type, on a target whose class must match that type.
 * Type 0 closes the alert dialog of a PrimaryScreen. Any other type leaves onboarding: it opens
 * PrimaryScreen and finishes the onboarding activity.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import adapters.OnboardingPagerAdapter;

import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;
import asn.ark.amazfitwatches.activites.PrimaryScreen;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    /**
     * Must be a PrimaryScreen when type is 0 and an OnboardingPagerAdapter for any other type, or
     * the casts in onClick throw ClassCastException.
     */
    public final Object target;

    public ClickActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PrimaryScreen screen = (PrimaryScreen) target;

                Log.d("PrimaryScreenTest", "showPaywallDialog: " + "hello");

                screen.onlyAlertDialog.dismiss();
                break;
            default:
                OnboardingHandler handler = (OnboardingHandler) ((OnboardingPagerAdapter) target).callback;
                OnboardingActivity onboardingActivity = handler.activity;

                onboardingActivity.startActivity(new Intent(onboardingActivity, PrimaryScreen.class));
                // Finishing right after starting PrimaryScreen removes onboarding from the back
                // stack, so Back from PrimaryScreen does not return to it.
                onboardingActivity.finish();
                break;
        }
    }
}
