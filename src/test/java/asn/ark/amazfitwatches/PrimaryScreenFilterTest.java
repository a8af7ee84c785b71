/*
 * Robolectric tests for the filter bottom sheet on PrimaryScreen. Each test opens the screen and
 * its sheet, picks chips or switches, then applies the choices. It checks every loaded face
 * against the chosen language, tag, sort and type. The language and tag chips are found by
 * position in their RecyclerViews. The last test stops the activity and reads the saved choices
 * from the "Saving" preferences, then starts a fresh screen to see them applied and re-checked.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** PrimaryScreen's filter sheet: the query each choice builds, and the choices kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryScreenFilterTest {

    // positions in the screen's language and tag chip lists
    static final int ENGLISH = 2, HEART_RATE = 4, WEATHER = 7;

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
    }

    /**
     * The sheet is shown through the bottom navigation's filter item, and the wait makes sure its
     * chip lists are bound before a chip is looked up.
     */
    static PrimaryScreen openSheet(PrimaryScreen screen) {
        screen.bottomNavigationView.findViewById(R.id.filterMenu).performClick();
        idleUntil("the filter sheet", () -> screen.bottomSheetDialog.isShowing());
        return screen;
    }

    /**
     * Each row of the language and tag lists is itself a Chip, so the holder's itemView is cast
     * directly; this needs the row at that position to be laid out.
     */
    static Chip chip(RecyclerView list, int position) {
        return (Chip) list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void apply(PrimaryScreen screen) {
        // The apply button dismisses the sheet at once and starts the filtered load, which the
        // next lines check in that order.
        screen.filterSheetView.findViewById(R.id.filter_button).performClick();
        assertFalse(screen.bottomSheetDialog.isShowing());
        idleUntil("the filtered page", () -> screen.spinKitView.getVisibility() == View.GONE);
        // A non-empty result keeps the loops in the tests from passing with nothing checked.
        assertFalse(screen.watchFaces.isEmpty());
    }

    @Test
    public void languageChipsFilterLanguagePlusMultiUnlessCompatibleOnly() {
        PrimaryScreen screen = openSheet(PrimaryScreenBrowseTest.open());
        chip(screen.languageRecyclerView, ENGLISH).performClick();
        apply(screen);
        // multi records that at least one "Multi" face came back, so the filter is shown to
        // include it and not just to match English.
        boolean multi = false;
        for (SingleViewModel face : screen.watchFaces) {
            assertTrue(face.getLanguage(), Arrays.asList("English", "Multi").contains(face.getLanguage()));
            multi |= face.getLanguage().equals("Multi");
        }
        assertTrue(multi);
        // The chosen language stays selected on the screen after the sheet closes.
        assertEquals(Collections.singletonList("English"), screen.selectedLanguages);

        openSheet(screen);
        // Turning on the compatible switch with English still selected must drop the language
        // condition and keep only compatible faces.
        screen.compatibleSwitch.performClick();
        apply(screen);
        // otherLanguage proves the language filter was really lifted rather than every compatible
        // face happening to be English or Multi.
        boolean otherLanguage = false;
        for (SingleViewModel face : screen.watchFaces) {
            assertTrue(face.isCompatibility());
            otherLanguage |= !Arrays.asList("English", "Multi").contains(face.getLanguage());
        }
        assertTrue(otherLanguage);
    }

    @Test
    public void tagTapIncludesLongPressExcludesAndDownloadsChipSorts() {
        PrimaryScreen screen = openSheet(PrimaryScreenBrowseTest.open());
        // A plain tap on a tag chip includes that tag.
        chip(screen.tagsRecyclerView, WEATHER).performClick();
        Chip heartRate = chip(screen.tagsRecyclerView, HEART_RATE);
        // A long press on a tag chip excludes the tag and colours the chip red.
        heartRate.performLongClick();
        int red = ContextCompat.getColor(screen, R.color.red);
        assertEquals(red, heartRate.getChipBackgroundColor().getDefaultColor());
        // its holder recycled for another tag drops the red, and the eliminated tag gets it back
        RecyclerView.ViewHolder holder = screen.tagsRecyclerView.findViewHolderForAdapterPosition(HEART_RATE);
        // Binding the same holder to the weather position must clear the red, so the colour comes
        // from each tag's state and not from the recycled view.
        screen.tagsRecyclerView.getAdapter().onBindViewHolder(holder, WEATHER);
        assertNotEquals(red, heartRate.getChipBackgroundColor().getDefaultColor());
        // Binding back to heart rate must restore the red from the rejected-tag state.
        screen.tagsRecyclerView.getAdapter().onBindViewHolder(holder, HEART_RATE);
        assertEquals(red, heartRate.getChipBackgroundColor().getDefaultColor());
        // The downloads sort chip orders the result by downloads, highest first.
        screen.downloadsSortChip.performClick();
        apply(screen);
        for (int i = 0; i < screen.watchFaces.size(); i++) {
            SingleViewModel face = screen.watchFaces.get(i);
            assertTrue(face.getTags().contains("weather"));
            assertFalse(face.getTags().contains("heart_rate"));
            if (i > 0) {
                // Equal downloads are allowed, so the check is non-increasing rather than strictly
                // decreasing.
                assertTrue(screen.watchFaces.get(i - 1).getDownloads() >= face.getDownloads());
            }
        }

        // close dismisses the sheet and leaves the list as it is
        int shown = screen.watchFaces.size();
        openSheet(screen);
        // A choice made but not applied must be thrown away when the sheet is closed.
        screen.analogChip.performClick();
        screen.filterSheetView.findViewById(R.id.close_filter_view).performClick();
        assertFalse(screen.bottomSheetDialog.isShowing());
        // No load starts on close: the spinner stays hidden and the list keeps the size it had
        // before.
        assertEquals(View.GONE, screen.spinKitView.getVisibility());
        assertEquals(shown, screen.watchFaces.size());
    }

    @Test
    public void choicesAreSavedOnStopAndRestoredByTheNextStart() {
        ActivityController<PrimaryScreen> controller = Robolectric.buildActivity(PrimaryScreen.class).setup();
        PrimaryScreen screen = controller.get();
        // This test builds the activity itself so it keeps the controller, which it needs later to
        // drive the pause and stop callbacks.
        idleUntil("the first page", () -> !screen.watchFaces.isEmpty());
        openSheet(screen);
        chip(screen.languageRecyclerView, ENGLISH).performClick();
        chip(screen.tagsRecyclerView, WEATHER).performClick();
        chip(screen.tagsRecyclerView, HEART_RATE).performLongClick();
        screen.digitalChip.performClick();
        apply(screen);
        // The choices are written to preferences when the activity stops, so pause then stop must
        // run before the reads below.
        controller.pause().stop();

        SharedPreferences saved = context().getSharedPreferences("Saving", 0);
        // Languages, included tags and rejected tags are each stored as a JSON array of strings
        // under their own key.
        assertEquals("[\"English\"]", saved.getString("forLanguage", null));
        assertEquals("[\"weather\"]", saved.getString("forTags", null));
        assertEquals("[\"heart_rate\"]", saved.getString("forRejects", null));
        // The chosen type chips are stored by view id, and the digital chip's checked state is
        // also kept as a separate boolean.
        assertEquals("[" + R.id.digitalChipFilter + "]", saved.getString("ids", null));
        assertTrue(saved.getBoolean("digital", false));

        // A fresh screen reads the saved choices on start, so its first page must already be
        // filtered by all of them.
        PrimaryScreen next = PrimaryScreenBrowseTest.open();
        for (SingleViewModel face : next.watchFaces) {
            assertTrue(Arrays.asList("English", "Multi").contains(face.getLanguage()));
            assertTrue(face.getTags().contains("weather"));
            assertFalse(face.getTags().contains("heart_rate"));
            assertTrue(face.isDigital);
        }
        openSheet(next);
        // The restored choices must also show as checked chips when the sheet is reopened.
        assertTrue(chip(next.languageRecyclerView, ENGLISH).isChecked());
        assertTrue(chip(next.tagsRecyclerView, WEATHER).isChecked());
        assertTrue(next.digitalChip.isChecked());
    }
}
