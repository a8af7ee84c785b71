/*
 * Tests that building PrimaryScreen shows a news dialog taken from WatchUtils.messages. They cover
 * which entry is chosen, how known English texts are swapped for localised strings while others
 * are shown as sent, and that a shown entry is not shown again. setUp clears the static message
 * list and sets up the local server and watch type before each screen is built.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.models.Messages;

@RunWith(RobolectricTestRunner.class)
public class NewsDialogTest {

    static final String STARS = "If you like our app please spare a few seconds to rate our app. It will help us a lot.";
    static final String REMOVE_ADS = "Try remove ads feature for better user experience, getting an ad free environment and supporting us with the cost of servers and CDNs.";
    static final String TEMPLATES = "You can make custom watches from provided templates now. Do check it out in menu.";

    @Before
    public void setUp() {
        // messages is static, so entries left by an earlier test would otherwise be shown here.
        WatchUtils.messages.clear();
        useLocalServer();
        storeWatchType(0);
    }

    /**
     * Reads the text of a TextView inside the dialog by its id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newsForThisVersionShowsOnceWithItsButtons() {
        // Of the two entries, only the 1.1.4 one is expected to appear, and afterwards the
        // "channel" preference holds its number, 3.
        WatchUtils.messages.add(new Messages(REMOVE_ADS, "1.1.3", 2));
        WatchUtils.messages.add(new Messages(TEMPLATES, "1.1.4", 3));
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        Dialog news = ShadowDialog.getLatestDialog();
        assertTrue(news.isShowing());
        assertEquals("News", text(news, R.id.titleOfDialog));
        assertEquals(screen.getString(R.string.message_for_custom_templates), text(news, R.id.bodyOfDialog));
        // The templates news shows the custom-face and cancel buttons instead of the okay button.
        assertEquals(View.GONE, news.findViewById(R.id.okayDialog).getVisibility());
        assertEquals(3, context().getSharedPreferences("channel", 0).getInt("channel", 0));

        news.findViewById(R.id.makeCustomWatchFaceInDialog).performClick();
        assertEquals(CustomWatchFace.class.getName(), nextStarted(screen).getComponent().getClassName());
        news.findViewById(R.id.cancelInDialog).performClick();
        assertFalse(news.isShowing());

        // A second screen leaves the same dialog as the latest one, so news whose number is
        // already stored is not shown again.
        Robolectric.buildActivity(PrimaryScreen.class).setup();
        assertSame(news, ShadowDialog.getLatestDialog());
    }

    @Test
    public void knownEnglishTextsAreLocalisedOthersShownAsSent() {
        String[] sent = {STARS, REMOVE_ADS, "Server maintenance on Sunday."};
        // 0 marks a text with no localised string, which must appear exactly as sent.
        int[] shown = {R.string.message_for_stars, R.string.message_for_remove_ads, 0};
        for (int i = 0; i < sent.length; i++) {
            WatchUtils.messages.clear();
            // Each round uses a new number (10, 11, 12), so the number stored by the previous
            // round does not suppress it.
            WatchUtils.messages.add(new Messages(sent[i], "1.1.4", 10 + i));
            PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
            Dialog news = ShadowDialog.getLatestDialog();
            assertEquals(shown[i] == 0 ? sent[i] : screen.getString(shown[i]), text(news, R.id.bodyOfDialog));
            assertEquals(View.VISIBLE, news.findViewById(R.id.okayDialog).getVisibility());
            news.findViewById(R.id.okayDialog).performClick();
            assertFalse(news.isShowing());
        }
    }
}
