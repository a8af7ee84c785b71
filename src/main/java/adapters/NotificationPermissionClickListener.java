package adapters;

import android.os.Build;
import android.view.View;

import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;

import app.onboarding.OnboardingListener;

/**
 * Asks for the notification permission from the onboarding screen.
 */
public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final OnboardingPagerAdapter adapter;

    public NotificationPermissionClickListener(OnboardingPagerAdapter onboardingPagerAdapter) {
        this.adapter = onboardingPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        OnboardingListener callback = this.adapter.callback;
        // The adapter's callback must be an OnboardingHandler, or this cast throws.
        OnboardingHandler handler = (OnboardingHandler) callback;
        OnboardingActivity activity = handler.activity();
        // Notification permission only has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= 33 && b0.a_2.a(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            // Reached only on Android 13 or later, when the check returns non-zero. Otherwise a
            // click does nothing.
            a0.a_2.b(1020, activity, new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
    }
}
