package asn.ark.amazfitwatches;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.watch.WatchUtils;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** Shared steps of the tests: they run against the local Parse server that server/start.sh starts. */
public final class TestSupport {

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where Parse and the downloader call back) until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The download and image-server addresses that the splash screen loads from the settings row. */
    public static void useLocalServer() {
        WatchUtils.downloadBaseUrl = "http://127.0.0.1:1337/files/";
        WatchUtils.primaryServerUrl = "http://127.0.0.1:1337/custom/";
    }

    public static void storeWatchType(int device) {
        context().getSharedPreferences("TypeOfWatch", Context.MODE_PRIVATE).edit().putInt("device", device).commit();
    }

    /** Installs the Play Store's billing service in Robolectric's package manager, so that billing connects. */
    public static void installPlayStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        packageManager.addServiceIfNotPresent(store);
        packageManager.addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /** Installs the Zepp companion app in Robolectric's package manager. */
    public static void installZepp() {
        PackageInfo zepp = new PackageInfo();
        zepp.packageName = "com.huami.watch.hmwatchmanager";
        shadowOf(context().getPackageManager()).installPackage(zepp);
    }

    /** The faces' object ids, in order. */
    public static List<String> ids(List<SingleViewModel> faces) {
        List<String> ids = new ArrayList<>();
        for (SingleViewModel face : faces) {
            ids.add(face.objectId);
        }
        return ids;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
