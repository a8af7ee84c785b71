/*
 * Robolectric tests that start the ad-bearing screens and check ad slots, app-open ads, the in-app
 * review request and analytics events purely through views and log lines. Each test starts from
 * preferences seeded in setUp, and the static cached ad is cleared after each test. Since no ad is
 * ever served here, every ad request ends in an onAdFailedToLoad log, so counting those lines
 * counts requests.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import adapters.PrimaryScreenAdapter;
import app.billing.ProModePrefs;
import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.FavoritesScreen;
import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SearchActivity;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.activites.SplashScreen;
import asn.ark.amazfitwatches.activites.TrendingActivity;
import billing.AdHelper;

/** Ad slots, the in-app review request and the analytics events, run through their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsReviewAnalyticsTest {
    /**
     * Every screen with an ad slot; the ad tests start each in turn.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(PrimaryScreen.class, CustomWatchFace.class,
            FindWatchesActivity.class, SearchActivity.class, TrendingActivity.class, FavoritesScreen.class);
    /**
     * Play Core's dialog wrapper activity; the review test checks its component is still enabled
     * afterwards.
     */
    static final String DIALOG_WRAPPER = "com.google.android.play.core.common.PlayCoreDialogWrapperActivity";

    @Before
    public void setUp() {
        // Preferences are written before any screen is built so each screen reads them on its
        // first start.
        useLocalServer();
        storeWatchType(0);
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
        context().getSharedPreferences("OnBoarding", 0).edit().putBoolean("firstTime", false).commit();
        // Runs tasks already posted to the main looper so the tests start from a settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // cachedAd is static and outlives activities, so without this a view cached in one test
        // would appear in the next.
        AdHelper.cachedAd = null;
    }

    static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    static long adRequests() {
        // AdHelper logs this on every failed load, and loads always fail in these tests, so this
        // count equals the number of requests.
        return logs("AdHelper", "onAdFailedToLoad");
    }

    static Activity start(Class<? extends Activity> screen) {
        // Screens that read the type and get_tag extras get a tag to show; the others ignore them.
        Intent intent = new Intent(context(), screen).putExtra("type", "tag").putExtra("get_tag", "animation");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ViewGroup slot(Activity screen) {
        // Same fallback as AdHelper.showAd: native_ad first, banner_ad only when it is absent.
        ViewGroup slot = screen.findViewById(R.id.native_ad);
        return slot != null ? slot : screen.findViewById(R.id.banner_ad);
    }

    /** Runs the splash to its end; returns how many app-open ads were asked for meanwhile. */
    static long splashAppOpenAdRequests() {
        // Baseline, so only app-open requests made during this splash run are returned.
        long before = logs("AppOpenAdManager", "onAdFailedToLoad");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the clock one second per step until the splash finishes itself.
        idleUntil("the splash countdown", () -> {
            advance(1000);
            return splash.isFinishing();
        });
        // The splash must hand off to PrimaryScreen.
        assertEquals(PrimaryScreen.class.getName(), nextStarted(splash).getComponent().getClassName());
        return logs("AppOpenAdManager", "onAdFailedToLoad") - before;
    }

    @Test
    public void eachSlotTakesTheCachedOrAFreshAdAndStaysEmptyWhenNoneIsServed() {
        View cached = new View(context());
        // With nativeAd true, each screen must show the cached view and make no request. With
        // false, it loads a fresh ad, which fails and leaves the slot empty, so the count rises by
        // one (for example from 3 to 4).
        for (boolean nativeAd : new boolean[]{true, false}) {
            for (Class<? extends Activity> type : SCREENS) {
                WatchUtils.nativeAd = nativeAd;
                AdHelper.cachedAd = cached;
                long before = adRequests();
                ViewGroup slot = slot(start(type));
                if (nativeAd) {
                    assertSame(type.getName(), cached, slot.getChildAt(0));
                    assertEquals(type.getName(), before, adRequests());
                } else {
                    assertEquals(type.getName(), 0, slot.getChildCount());
                    assertEquals(type.getName(), before + 1, adRequests());
                }
            }
        }
        // After the loop, the splash asks for one app-open ad and logs exactly once that it is not
        // ready.
        assertEquals(1, splashAppOpenAdRequests());
        assertEquals(1, logs("AppOpenAdManager", "The app open ad is not ready yet."));
    }

    @Test
    public void inProModeNoAdIsAskedForAndTheSlotsCollapseOrHide() {
        // Pro mode is stored before App.onCreate runs again, so app-open loading already sees it.
        ProModePrefs.setProMode(context());
        long appOpenBefore = logs("AppOpenAdManager", "onAdFailedToLoad");
        ((App) context()).onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(appOpenBefore, logs("AppOpenAdManager", "onAdFailedToLoad"));
        long before = adRequests();
        for (Class<? extends Activity> type : SCREENS) {
            ViewGroup slot = slot(start(type));
            // A pro slot passes if it is either GONE or sized 0 by 0.
            assertTrue(type.getName(), slot.getVisibility() == View.GONE
                    || slot.getLayoutParams().width == 0 && slot.getLayoutParams().height == 0);
        }
        assertEquals(before, adRequests());
        assertEquals(0, splashAppOpenAdRequests());
        assertEquals(0, logs("AppOpenAdManager", "not ready"));
    }

    @Test
    public void fromTheFifthStartTheReviewRequestFailsAsNotInstalledAndNothingElseHappens() {
        // A start count of 5 must produce exactly one review request, which fails because no
        // official Play Store is installed.
        context().getSharedPreferences("times", 0).edit().putInt("noOfTimes", 5).commit();
        PrimaryScreen screen = (PrimaryScreen) start(PrimaryScreen.class);
        assertEquals(1, logs("ReviewService", "requestInAppReview (" + context().getPackageName() + ")"));
        assertEquals(1, logs("ReviewService", "Play Store app is either not installed or not the official version"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context(), DIALOG_WRAPPER)));
        // The failed review must not launch any activity.
        assertNull(nextStarted(screen));
        // Waits for the faces, so the screen keeps loading despite the failed review.
        idleUntil("the faces", () -> !screen.watchFaces.isEmpty());
    }

    @Test
    public void belowFiveStartsNoReviewIsRequested() {
        // The count is already 1 before any screen starts in this test; with 4 stored, the empty
        // text matches every ReviewService line, so zero means nothing was logged.
        assertEquals(1, context().getSharedPreferences("times", 0).getInt("noOfTimes", 0));
        context().getSharedPreferences("times", 0).edit().putInt("noOfTimes", 4).commit();
        start(PrimaryScreen.class);
        assertEquals(0, logs("ReviewService", ""));
    }

    @Test
    public void customRedirectsAndAZeppInstallReachAnalyticsWithTheirBundles() {
        PrimaryScreen primary = (PrimaryScreen) start(PrimaryScreen.class);
        // View type 1 yields the custom-face card that is cast below.
        RecyclerView.ViewHolder card = primary.adapter.createViewHolder(primary.recyclerView, 1);
        primary.adapter.bindViewHolder(card, 0);
        ((PrimaryScreenAdapter.CustomWatchFaceViewHolder) card).container.performClick();
        assertEquals(1, logs("FirebaseAnalytics", "Logging event: CustomActivityRedirect, params: Bundle[{from=primaryScreen}]"));

        start(FindWatchesActivity.class).findViewById(R.id.makeCustomWatchFaceButtonInFind).performClick();
        assertEquals(1, logs("FirebaseAnalytics", "Logging event: CustomActivityRedirect, params: Bundle[{from=SearchScreen}]"));

        installZepp();
        context().getSharedPreferences("firstTime", 0).edit().putBoolean("firstTimeZepp", false).commit();
        SingleWatchFaceActivity detail = SingleWatchFaceTest.open(SingleWatchFaceTest.face(InstallTest.FACE), null).get();
        InstallTest.chooseZepp(detail);
        // Advances 500 ms per step until exactly one METHOD event is logged.
        idleUntil("the install's event", () -> {
            advance(500);
            return logs("FirebaseAnalytics", "Logging event: METHOD") == 1;
        });
        // Index 2 is the third analytics line, after the two redirect events above.
        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(2).msg;
        assertTrue(event, event.contains("method=zepp") && event.contains("deviceOS=35"));
    }
}
