/*
 * Drives SingleWatchFaceActivity under Robolectric against the local Parse server. face fetches
 * one amazfitGT row by id, runs the main looper until the query's callback has stored the row, and
 * wraps the row in a SingleViewModel. open starts the activity through setup with that model as
 * the "object" extra and an optional "from" extra. Each test then clicks views and checks text,
 * visibility, SharedPreferences, toasts, dialogs and started intents. setUp sets the server
 * addresses before any screen opens, and tearDown empties the found list that the sync test fills,
 * so no test sees another's entries.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** The detail screen's show, favourite, support and direct sync jobs. (Its paywall is in PaywallTest.) */
@RunWith(RobolectricTestRunner.class)
public class SingleWatchFaceTest {
    // seed face: GTS3 "neon pulse", Portuguese, by Kate Morozova, tags animation/battery/heart_rate
    static final String FACE = "09hUoYm9Yn";

    @Before
    public void setUp() {
        // Sets the static download and image-server addresses that the splash screen would
        // otherwise load, because these tests open the detail screen without passing through the
        // splash.
        useLocalServer();
    }

    @After
    public void tearDown() {
        // The found list is static and outlives a test, so the entry added by the direct-sync test
        // is removed here before the next test runs.
        z3.b_2.c().found.clear();
    }

    /** The face as the lists hand it over: a SingleViewModel built from its server row. */
    static SingleViewModel face(String id) {
        // getInBackground calls back on the main looper, so the row is captured in an
        // AtomicReference and idleUntil runs that looper until the callback has stored it.
        AtomicReference<ParseObject> row = new AtomicReference<>();
        ParseQuery.getQuery("amazfitGT").getInBackground(id, (object, e) -> row.set(object));
        // If the query fails, the callback stores null and the condition never holds, so idleUntil
        // fails the test after its 30-second limit.
        idleUntil("the face's row", () -> row.get() != null);
        return new SingleViewModel(row.get());
    }

    /**
     * Builds the intent the lists would send and runs create, start and resume through setup; a
     * null from leaves the "from" extra out entirely rather than storing null.
     */
    static ActivityController<SingleWatchFaceActivity> open(SingleViewModel face, String from) {
        Intent intent = new Intent(context(), SingleWatchFaceActivity.class).putExtra("object", face);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(SingleWatchFaceActivity.class, intent).setup();
    }

    /**
     * Casts without a check, so id must name a TextView (or subclass) under root; an id that is
     * not found ends in a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFaceAndItsTags() {
        // Downloads and size are compared with the model's own values rather than fixed numbers,
        // so those checks still hold if the seed row's counts change.
        SingleViewModel face = face(FACE);
        SingleWatchFaceActivity screen = open(face, null).get();
        View root = screen.getWindow().getDecorView();
        assertEquals(face.getDownloads() + " downloads", text(root, R.id.single_downloads));
        assertEquals("Portuguese", text(root, R.id.single_language));
        assertEquals(face.getSizeNew() + " KB", text(root, R.id.single_size));
        assertEquals("28/03/2022", text(root, R.id.single_date));
        assertEquals("By Kate Morozova", text(root, R.id.single_author));
        // The preview loads asynchronously, so previewBitmap must be waited for before the
        // ImageView's drawable is checked.
        idleUntil("the preview", () -> screen.previewBitmap != null);
        assertNotNull(((ImageView) screen.findViewById(R.id.single_preview)).getDrawable());

        RecyclerView tags = screen.findViewById(R.id.single_tags);
        // Three children match the seed row's three tags, and the first shows its tag capitalised:
        // animation becomes Animation.
        assertEquals(3, tags.getChildCount());
        assertEquals("Animation", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void expandAndToggleSwitchTheirViewsAndBackCloses() {
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        // Only a change of visibility is asserted, not its direction, so the test holds whether
        // the description starts shown or hidden.
        int description = screen.descriptionContainer.getVisibility();
        screen.findViewById(R.id.single_expand).performClick();
        assertNotEquals(description, screen.descriptionContainer.getVisibility());
        int toggle = screen.toggleContent.getVisibility();
        screen.findViewById(R.id.single_toggle).performClick();
        assertNotEquals(toggle, screen.toggleContent.getVisibility());
        ((BottomNavigationView) screen.findViewById(R.id.single_bottom_navigation)).setSelectedItemId(R.id.backMenu);
        // Choosing backMenu on the bottom navigation finishes the activity, which isFinishing
        // reports without the lifecycle being moved on.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHeartEditsTheLikedIdsFavoritesScreenReads() {
        // Seeds Liked as a JSON array holding another id and this face, so the screen opens with
        // isFavourite already true.
        context().getSharedPreferences("Liked", 0).edit().putString("Liked", "[\"other\",\"" + FACE + "\"]").commit();
        ActivityController<SingleWatchFaceActivity> controller = open(face(FACE), null);
        SingleWatchFaceActivity screen = controller.get();
        assertTrue(screen.isFavourite);
        BottomNavigationView nav = screen.findViewById(R.id.single_bottom_navigation);
        nav.setSelectedItemId(R.id.FavouriteMenu);
        // The list is asserted only after pause. The first heart tap removes this face and leaves
        // "other" in place.
        controller.pause();
        assertEquals("[\"other\"]", context().getSharedPreferences("Liked", 0).getString("Liked", ""));
        // After resuming, a second tap adds the face back. After the next pause it is first:
        // [face, other], not appended after "other".
        controller.resume();
        nav.setSelectedItemId(R.id.FavouriteMenu);
        controller.pause();
        assertEquals("[\"" + FACE + "\",\"other\"]", context().getSharedPreferences("Liked", 0).getString("Liked", ""));
    }

    @Test
    public void bugReportSendsTheFaceAndTheTextToAnEmailChooser() {
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        screen.findViewById(R.id.single_report_bug).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.single_report_send).performClick();
        // Sending with the text field empty only shows the details toast; nothing is started, so
        // nextStarted returns null.
        assertEquals(screen.getString(R.string.give_details_about_bug), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
        ((EditText) dialog.findViewById(R.id.single_report_text)).setText("hands stop");
        dialog.findViewById(R.id.single_report_send).performClick();
        // With text entered, the send wraps a message/rfc822 mail in an ACTION_CHOOSER whose
        // EXTRA_INTENT carries it; the body holds the model id and ends with the reason, and the
        // dialog closes.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model ID :- " + FACE));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Reason: hands stop"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void problemMailSendsTheFaceAndTheTextToAnEmailChooser() {
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        screen.findViewById(R.id.single_problem_mail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same dialog ids serve as for the bug report, but the empty-text toast, the mail
        // subject and the body's Problem: prefix differ.
        dialog.findViewById(R.id.single_report_send).performClick();
        assertEquals(screen.getString(R.string.give_details_about_problem), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.single_report_text)).setText("zepp shows nothing");
        dialog.findViewById(R.id.single_report_send).performClick();
        Intent mail = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Problem with installation for AMAZFIT GTX3 - GTS3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model ID :- " + FACE));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Problem: zepp shows nothing"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void directSyncToAListedWatchFailsWithSyncFailed() {
        // The address given here is the one the test later expects in screen.selectedDevice after
        // the single row is clicked.
        z3.b_2.c().found.add(new z3.a_2("Amazfit GTS 3", "C8:0F:10:00:00:01"));
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        screen.findViewById(R.id.single_install).performClick();
        // The device list is looked up in whichever dialog is latest after the sync option is
        // clicked, not in the install options dialog found just before.
        ShadowDialog.getLatestDialog().findViewById(R.id.single_option_sync).performClick();
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.single_devices);
        // The list fills asynchronously; one child matches the single entry added above.
        idleUntil("the device list", () -> devices.getChildCount() == 1);
        devices.getChildAt(0).performClick();
        assertEquals("C8:0F:10:00:00:01", screen.selectedDevice.address);
        // The test waits until the progress dialog has closed, then expects sync_failed as the
        // last toast shown.
        idleUntil("the sync to end", () -> !screen.progressDialog.isShowing());
        assertEquals(screen.getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
    }
}
