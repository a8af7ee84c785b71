/*
 * Checks SplashScreen under Robolectric: which watch artwork shows for the stored watch type,
 * which settings and messages it loads from the local server into WatchUtils' static fields, and
 * which screen it starts next. Those fields outlive each test, so forgetLoadedSettings resets them
 * first; an assertion can then pass only on values that this test's splash loaded. The last test
 * calls SplashQueryCallback directly with a connection failure. It shows that a failed messages
 * query still moves on: at once to onboarding on a first run, or after a countdown to
 * PrimaryScreen.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.parse.ParseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.callbacks.SplashQueryCallback;
import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SplashScreen;
import asn.ark.amazfitwatches.models.Messages;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void forgetLoadedSettings() {
        WatchUtils.messages.clear();
        WatchUtils.downloadBaseUrl = null;
        WatchUtils.primaryServerUrl = null;
        WatchUtils.adProbability = 0;
        WatchUtils.working = 0;
        WatchUtils.nativeAd = false;
    }

    @Test
    public void firstRunShowsArtworkLoadsSettingsAndMessagesThenOnboarding() {
        // Type 3 shows the GTR image and its animation. Type 2, or no stored type, gets the GTS
        // image instead.
        storeWatchType(3);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.VISIBLE, splash.watchGtrImage.getVisibility());
        assertEquals(View.GONE, splash.watchGtsImage.getVisibility());
        assertEquals(View.VISIBLE, splash.lottieGtrView.getVisibility());
        assertTrue(((TextView) splash.findViewById(R.id.textViewNames)).getText().toString().endsWith("Version 1.1.4"));

        // Settings and messages arrive through Parse callbacks on the main looper, so the looper
        // is run until the splash finishes; only then are the loaded fields checked.
        idleUntil("the splash to move on", splash::isFinishing);
        assertEquals("http://127.0.0.1:1337/files/", WatchUtils.downloadBaseUrl);
        assertEquals("http://127.0.0.1:1337/custom/", WatchUtils.primaryServerUrl);
        assertEquals(100, WatchUtils.adProbability);
        assertEquals(10, WatchUtils.working);
        assertTrue(WatchUtils.nativeAd);
        ArrayList<String> versions = new ArrayList<>();
        for (Messages m : WatchUtils.messages) {
            versions.add(m.getChannel() + "/" + m.getVersion());
        }
        // containsAll rather than equals lets extra message rows on the server pass; the list's
        // text becomes the failure message.
        assertTrue(versions.toString(), versions.containsAll(java.util.List.of("1/1.1.2", "2/1.1.3", "3/1.1.4")));
        assertEquals(OnboardingActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Moving on to onboarding stores firstTime as false, which sends a later start down the
        // countdown route.
        assertFalse(context().getSharedPreferences("OnBoarding", 0).getBoolean("firstTime", true));
    }

    @Test
    public void otherWatchTypesAndNoneGetTheGtsArtwork() {
        storeWatchType(2);
        SplashScreen gts = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.GONE, gts.watchGtrImage.getVisibility());
        assertEquals(View.VISIBLE, gts.watchGtsImage.getVisibility());
        assertEquals(View.VISIBLE, gts.lottieGtsView.getVisibility());

        context().getSharedPreferences("TypeOfWatch", 0).edit().clear().commit();
        SplashScreen none = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.GONE, none.watchGtrImage.getVisibility());
        assertEquals(View.VISIBLE, none.watchGtsImage.getVisibility());
        assertEquals(View.GONE, none.lottieGtrView.getVisibility());
    }

    @Test
    public void failedMessagesQueryStillLeadsOn() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleUntil("the splash to move on", splash::isFinishing);
        // The start made by this splash's own query is taken off here, so the nextStarted calls
        // below see only what the callback starts.
        nextStarted(splash);
        ParseException down = new ParseException(ParseException.CONNECTION_FAILED, "i/o failure");

        // first run: onboarding at once, and the run is recorded
        splash.onBoardingPrefs.edit().putBoolean("firstTime", true).commit();
        // A null list with an error takes the same route as a failed query.
        new SplashQueryCallback(splash).done(null, down);
        assertEquals(OnboardingActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(splash.onBoardingPrefs.getBoolean("firstTime", true));

        // later runs: the countdown, then PrimaryScreen
        splash.firstTime = false;
        new SplashQueryCallback(splash).done(null, down);
        assertNull(nextStarted(splash));
        // Nothing starts at once; moving the looper clock on 5000 ms runs the posted countdown,
        // after which PrimaryScreen is started.
        advance(5000);
        assertEquals(PrimaryScreen.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
