package adapters;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;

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
        // The adapter's callback must be an OnboardingHandler, or this cast throws.
        OnboardingHandler handler = (OnboardingHandler) this.adapter.callback;
        OnboardingActivity activity = handler.activity;
        // Notification permission only has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Reached only on Android 13 or later, when the permission is not granted. Otherwise a
            // click does nothing.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1020);
        }
    }
}
