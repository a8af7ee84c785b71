// Stand-in for two Google Play services entry points the minifier merged into one class: m = MobileAds.initialize
// (no ad server is reachable here, so there is nothing to set up; completion is reported on the main thread) and
// l = enabling a component of the app (used by the in-app review's ReviewManagerFactory.create).
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import initialization.InitListener;

public final class fd_2 {
    public static void m(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
    }

    public static void l(PackageManager packageManager, ComponentName component, int flags) {
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, flags);
    }
}
