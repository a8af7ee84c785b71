/*
 * Tests FavoritesScreen against the "Liked" preference, which the detail screen's heart button
 * edits. setUp calls useLocalServer first. face fetches a real record, and toggleFavourite opens
 * its detail screen, taps the heart and closes it. The list screen is then built and read through
 * rows, which waits for the query to finish. The second test covers both empty cases: nothing
 * liked, and liked ids that match no record.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adapters.WatchFaceListAdapter;
import asn.ark.amazfitwatches.activites.FavoritesScreen;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void setUp() {
        useLocalServer();
    }

    /**
     * Reads the first amazfitGT record of the given watch type straight through ParseQuery.
     * getFirst throws when no record matches.
     */
    private static SingleViewModel face(String watchType) throws Exception {
        return new SingleViewModel(ParseQuery.getQuery("amazfitGT").whereEqualTo("watch_type", watchType).getFirst());
    }

    /** Opens the detail screen from the intent, taps the heart in its bottom navigation and leaves. */
    private static void toggleFavourite(Intent detail) {
        // The activity is paused and stopped after the tap, so the screen is left as a user would
        // leave it.
        ActivityController<SingleWatchFaceActivity> controller = Robolectric.buildActivity(SingleWatchFaceActivity.class, detail).setup();
        controller.get().findViewById(R.id.FavouriteMenu).performClick();
        controller.pause().stop();
    }

    /**
     * "Liked" holds a JSON array of objectIds, decoded here with Gson.
     */
    private static List<String> liked() {
        String saved = context().getSharedPreferences("Liked", 0).getString("Liked", "");
        return Arrays.asList(new Gson().fromJson(saved, String[].class));
    }

    private static List<SingleViewModel> rows(FavoritesScreen screen) {
        // The rows are read only after the loading view is GONE, plus 100 ms on the clock.
        idleUntil("the liked faces", () -> screen.loadingView.getVisibility() == View.GONE);
        advance(100);
        return ((WatchFaceListAdapter) screen.favsRecycler.getAdapter()).watchFaces;
    }

    @Test
    public void likedFacesAreListedAndAnUnlikeShowsOnReturn() throws Exception {
        SingleViewModel pro = face("GTR3PRO");
        SingleViewModel gts = face("GTS3");
        toggleFavourite(new Intent(context(), SingleWatchFaceActivity.class).putExtra("object", pro));
        toggleFavourite(new Intent(context(), SingleWatchFaceActivity.class).putExtra("object", gts));
        // The face liked last is listed first.
        assertEquals(Arrays.asList(gts.objectId, pro.objectId), liked());

        ActivityController<FavoritesScreen> controller = Robolectric.buildActivity(FavoritesScreen.class).setup();
        FavoritesScreen screen = controller.get();
        List<SingleViewModel> shown = rows(screen);
        // Compared as sets, because the list's order does not have to match the stored order.
        assertEquals(new HashSet<>(liked()), new HashSet<>(ids(shown)));
        int proRow = ids(shown).indexOf(pro.objectId);
        View row = screen.favsRecycler.findViewHolderForAdapterPosition(proRow).itemView;
        // For the GTR3PRO face this row's text is "GTR3 PRO".
        assertEquals("GTR3 PRO", ((android.widget.TextView) row.findViewById(R.id.show_downloads)).getText().toString());
        // The date field shows the first five characters of dateAdded.
        assertEquals(pro.getDateAdded().substring(0, 5), ((android.widget.TextView) row.findViewById(R.id.show_date)).getText().toString());

        row.findViewById(R.id.layout).performClick();
        // The list is paused and stopped as the detail screen opens. The detail is then built from
        // the intent the row tap started, and its heart unlikes the face.
        controller.pause().stop();
        toggleFavourite(nextStarted(screen));
        assertEquals(Arrays.asList(gts.objectId), liked());

        // Restarting and resuming reloads the list from "Liked", so the unliked face is gone.
        controller.restart().resume();
        assertEquals(Arrays.asList(gts.objectId), ids(rows(screen)));
    }

    @Test
    public void noLikesOrNoneFoundShowTheNotFoundViews() {
        // With nothing stored, the screen shows its not-found views and an empty adapter straight
        // after setup.
        FavoritesScreen screen = Robolectric.buildActivity(FavoritesScreen.class).setup().get();
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(View.VISIBLE, screen.notFoundText.getVisibility());
        assertEquals(View.VISIBLE, screen.notFoundAnimation.getVisibility());
        assertEquals(0, screen.favsRecycler.getAdapter().getItemCount());

        // liked faces that the server no longer has
        context().getSharedPreferences("Liked", 0).edit().putString("Liked", "[\"removedFace\"]").commit();
        // An id that no record matches gives an empty list and the same not-found views.
        FavoritesScreen removed = Robolectric.buildActivity(FavoritesScreen.class).setup().get();
        assertTrue(rows(removed).isEmpty());
        assertEquals(View.VISIBLE, removed.notFoundText.getVisibility());
        assertEquals(View.VISIBLE, removed.notFoundAnimation.getVisibility());
    }
}
