/*
 * Tests CustomWatchFace with watch type 0 stored: the listed templates, their lock badges, and the
 * language filter sheet. open builds the screen and waits for its adapter, and returns the
 * controller so tests can pause and resume it. row and chip bind one holder by hand and use it to
 * tap a template row or a language chip. saved reads the "Saving" preferences, where the screen
 * writes its filter on pause. The filter tests seed "forLanguage" before building the screen,
 * because the initial query reads it.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import adapters.CustomWatchFaceAdapter;
import adapters.LanguageAdapter;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** CustomWatchFace: the stored watch type's templates, their locks and the language filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class CustomWatchFaceTest {
    // seed GTR3 templates by position 5..1: German, Russian (both not free), English, English, Multi (free ids)
    static final List<String> GTR3 = Arrays.asList("8E8EmsO4QJ", "maM2BgJ8dX", "U3FSysCEEY", "Nm4aYUfcPX", "pcfoxTa2bs");

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
    }

    /**
     * The controller is returned instead of the activity, so a test can drive onPause and onResume
     * itself.
     */
    static ActivityController<CustomWatchFace> open() {
        ActivityController<CustomWatchFace> controller = Robolectric.buildActivity(CustomWatchFace.class).setup();
        idleUntil("the templates", () -> controller.get().adapter != null);
        return controller;
    }

    /**
     * The holder is bound by hand, so any position can be checked or tapped whether or not it is
     * laid out.
     */
    static CustomWatchFaceAdapter.WatchFaceViewHolder row(CustomWatchFace screen, int position) {
        CustomWatchFaceAdapter.WatchFaceViewHolder holder = screen.adapter.createViewHolder(screen.watchRecycler, 0);
        screen.adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Finds the language entry by its data text, then binds that entry's chip and taps it. An
     * unknown language ends in an IndexOutOfBoundsException.
     */
    static void chip(CustomWatchFace screen, String language) {
        int position = 0;
        while (!screen.languages.get(position).data.equals(language)) {
            position++;
        }
        LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) screen.languageAdapter.createViewHolder(screen.languageRecycler, 0);
        screen.languageAdapter.bindViewHolder(holder, position);
        holder.chip.performClick();
    }

    static String saved(String key) {
        return context().getSharedPreferences("Saving", 0).getString(key, null);
    }

    @Test
    public void listsTheTypesTemplatesNewestPositionFirstAndOpensOnlyUnlockedOnes() {
        CustomWatchFace screen = open().get();
        assertEquals(GTR3, ids(screen.watchFaces));
        // Rows 0 and 1 are the two templates that are not free and show the lock; rows 2 and 4
        // show none.
        assertEquals(View.VISIBLE, row(screen, 0).locked.getVisibility());
        assertEquals(View.VISIBLE, row(screen, 1).locked.getVisibility());
        assertEquals(View.GONE, row(screen, 2).locked.getVisibility());
        assertEquals(View.GONE, row(screen, 4).locked.getVisibility());

        // Tapping a locked row shows offerDialog and starts nothing.
        row(screen, 1).mainLayout.performClick();
        assertTrue(screen.offerDialog.isShowing());
        assertNull(nextStarted(screen));

        row(screen, 4).mainLayout.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(SingleWatchFaceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("custom", detail.getStringExtra("from"));
        assertEquals("pcfoxTa2bs", ((SingleViewModel) detail.getSerializableExtra("object")).objectId);
    }

    @Test
    public void languageSheetRequeriesWithMultiSavesOnPauseAndResetsToForLanguage() {
        CustomWatchFace unsaved = open().get();
        // With no "forLanguage" stored, the make-same button leaves the selection empty.
        unsaved.filterSheetView.findViewById(R.id.make_it_same_custom_activity).performClick();
        assertTrue(unsaved.selectedLanguages.isEmpty());

        // With "English" stored, only positions 2 to 4 are listed: the two English templates and
        // the Multi one.
        context().getSharedPreferences("Saving", 0).edit().putString("forLanguage", "[\"English\"]").commit();
        ActivityController<CustomWatchFace> controller = open();
        CustomWatchFace screen = controller.get();
        assertEquals(GTR3.subList(2, 5), ids(screen.watchFaces));

        screen.filterButton.performClick();
        assertTrue(screen.filterSheet.isShowing());
        screen.filterSheetView.findViewById(R.id.close_filter_view).performClick();
        assertFalse(screen.filterSheet.isShowing());

        screen.filterButton.performClick();
        chip(screen, "Russian");
        // Adding Russian to English queries for English, Russian and Multi, giving four templates,
        // positions 1 to 4.
        screen.filterSheetView.findViewById(R.id.filter_button).performClick();
        assertFalse(screen.filterSheet.isShowing());
        idleUntil("the filtered templates", () -> screen.watchFaces.size() == 4);
        assertEquals(GTR3.subList(1, 5), ids(screen.watchFaces));
        controller.pause();
        // On pause the selected languages are stored with Multi appended.
        assertEquals("[\"English\",\"Russian\",\"Multi\"]", saved("forLanguageInFilter"));

        controller.resume();
        // After resume, make-same puts the filter back to the stored "forLanguage", confirms with
        // a toast and hides its own button.
        screen.filterSheetView.findViewById(R.id.make_it_same_custom_activity).performClick();
        assertEquals("Same now", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.filterSheetView.findViewById(R.id.make_it_same_custom_activity).getVisibility());
        assertFalse(screen.languages.get(8).selected);
        assertTrue(screen.languages.get(2).selected);
        controller.pause();
        assertEquals("[\"English\"]", saved("forLanguageInFilter"));
    }
}
