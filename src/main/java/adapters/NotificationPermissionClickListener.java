package adapters;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;

import listeners.OnboardingListener;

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
        OnboardingActivity activity = handler.activity;
        // Notification permission only has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            // Reached only on Android 13 or later, when the check returns non-zero. Otherwise a
            // click does nothing.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1020);
        }
    }
}
