/*
 * Robolectric tests for PrimaryScreen's menu sheet and the search and trending items of its bottom
 * navigation. setUp opens the screen, taps the menu item and checks the sheet is showing, so each
 * test starts with its rows available. Each row is clicked through click(), and most results are
 * read as the next started activity's class or intent data.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import asn.ark.amazfitwatches.activites.ContactActivity;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.FavoritesScreen;
import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.activites.TrendingActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** PrimaryScreen's menu sheet and the search/trending items of its bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryScreenMenuTest {

    /**
     * Set in setUp and used by the helpers, so each test gets a screen whose first page has loaded
     * and whose menu sheet is open.
     */
    PrimaryScreen screen;

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
        screen = PrimaryScreenBrowseTest.open();
        screen.bottomNavigationView.findViewById(R.id.menu).performClick();
        assertTrue(screen.secondBottomSheetDialog.isShowing());
    }

    /**
     * Takes a view id from the menu sheet's layout, not a list position.
     */
    void click(int row) {
        screen.helpSheetView.findViewById(row).performClick();
    }

    /**
     * Each call reads the next intent the screen started, so calls must follow the clicks in the
     * same order.
     */
    String started() {
        return nextStarted(screen).getComponent().getClassName();
    }

    @Test
    public void menuShowsTheDeviceAndItsRowsAndNavigationOpenTheirScreens() {
        // The device line reflects the watch type 0 stored in setUp.
        assertEquals("Your device: GTR 3", ((TextView) screen.helpSheetView.findViewById(R.id.your_device)).getText().toString());
        click(R.id.openAboutUs);
        assertEquals(ContactActivity.class.getName(), started());
        click(R.id.favsOpen);
        assertEquals(FavoritesScreen.class.getName(), started());
        click(R.id.makeCustomWatchFace);
        assertEquals(CustomWatchFace.class.getName(), started());
        click(R.id.selectWatchType);
        // Choosing the watch type opens a dialog on the same screen instead of starting an
        // activity.
        assertTrue(screen.onlyAlertDialog.isShowing());
        screen.bottomNavigationView.findViewById(R.id.searchMenu).performClick();
        assertEquals(FindWatchesActivity.class.getName(), started());
        screen.bottomNavigationView.findViewById(R.id.trendingMenu).performClick();
        assertEquals(TrendingActivity.class.getName(), started());
    }

    @Test
    public void tutorialVideoOpensTheModelsVideoInABrowser() {
        click(R.id.openLinkYT);
        Intent video = nextStarted(screen);
        // The tutorial opens as a plain VIEW intent on a web link, leaving the handling app to the
        // system.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/8RtCdT-UlrQ", video.getDataString());
    }

    @Test
    public void rateUsOpensTheStoreListingOrToastsWithoutAStore() {
        click(R.id.openRateUs);
        // The rating row first tries a market: URI with the app's package name.
        assertEquals("market://details?id=asn.ark.amazfitwatches", nextStarted(screen).getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing can resolve, so the next click takes the screen's fallback path.
        shadowOf(screen.getApplication()).checkActivities(true);
        click(R.id.openRateUs);
        // When no store app can handle the market intent, the screen shows a toast instead of
        // starting anything.
        assertEquals("Unable to find Google Play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAWatchFaceOpensTheDetailScreenInAddMode() {
        click(R.id.addAWatchFace);
        Intent detail = nextStarted(screen);
        assertEquals(SingleWatchFaceActivity.class.getName(), detail.getComponent().getClassName());
        // The "from" extra set to "add" puts the detail screen in add mode.
        assertEquals("add", detail.getStringExtra("from"));
        // Add mode is passed the first face of the loaded list.
        assertEquals(screen.watchFaces.get(0).objectId, ((SingleViewModel) detail.getSerializableExtra("object")).objectId);
    }

    @Test
    public void randomFaceOpensInTheDetailScreen() {
        click(R.id.randomWatchface);
        // The random face is fetched asynchronously before the detail screen starts, so the test
        // waits for a started activity to appear.
        idleUntil("a random face", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent detail = nextStarted(screen);
        assertEquals(SingleWatchFaceActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(((SingleViewModel) detail.getSerializableExtra("object")).objectId);
    }
}
