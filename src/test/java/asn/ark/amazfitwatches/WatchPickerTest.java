/*
 * Checks the watch picker on PrimaryScreen. With no type stored, a picker that can't be cancelled
 * opens at start. Choosing a model's layout, then OK, stores the device number, updates the device
 * text and reloads the grid with that model's faces. With a type stored, no picker opens, and the
 * menu's help sheet reopens it with the stored model's layout bordered. noNews empties the static
 * messages and sets the server addresses before each test.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.models.SingleViewModel;

@RunWith(RobolectricTestRunner.class)
public class WatchPickerTest {

    @Before
    public void noNews() {
        WatchUtils.messages.clear();
        useLocalServer();
    }

    private static int storedDevice() {
        // Returns -1 when nothing is stored, so reading 1 or 3 shows the picker wrote the value.
        return context().getSharedPreferences("TypeOfWatch", 0).getInt("device", -1);
    }

    @Test
    public void firstStartPickerStoresTheWatchAndReloadsItsFaces() {
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertFalse(shadowOf(picker).isCancelable());
        // The first load's query is let finish before picking, so its end can't be mistaken for
        // the reload checked below.
        idleUntil("the first query", () -> screen.spinKitView.getVisibility() == View.GONE);

        picker.findViewById(R.id.layout_GTR3PRO).performClick();
        picker.findViewById(R.id.okaySelectWatchFaceDialog).performClick();
        assertFalse(picker.isShowing());
        // The GTR3PRO layout stores device 1 and the text GTR 3 PRO, and every reloaded face has
        // watch type GTR3PRO.
        assertEquals(1, storedDevice());
        assertEquals("Your device: GTR 3 PRO", screen.yourDeviceText.getText().toString());
        idleUntil("the GTR 3 PRO faces", () -> screen.spinKitView.getVisibility() == View.GONE);
        assertFalse(screen.watchFaces.isEmpty());
        for (SingleViewModel face : screen.watchFaces) {
            assertEquals("GTR3PRO", face.watchType);
        }
        RecyclerView grid = screen.findViewById(R.id.recycler);
        assertEquals(screen.watchFaces.size() + 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void menuReopensThePickerWithTheStoredWatchChosen() {
        storeWatchType(3);
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        // With a type already stored, starting the screen shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        screen.findViewById(R.id.menu).performClick();
        assertEquals("Your device: GTR 4", screen.yourDeviceText.getText().toString());
        screen.helpSheetView.findViewById(R.id.selectWatchType).performClick();

        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The stored model's layout has the ad_border_layout background and other layouts have
        // none; pressing OK without a new choice keeps device 3.
        assertEquals(R.drawable.ad_border_layout, shadowOf(picker.findViewById(R.id.layout_GTR4).getBackground()).getCreatedFromResId());
        assertNull(picker.findViewById(R.id.layout_GTR3).getBackground());
        picker.findViewById(R.id.okaySelectWatchFaceDialog).performClick();
        assertEquals(3, storedDevice());
    }
}
