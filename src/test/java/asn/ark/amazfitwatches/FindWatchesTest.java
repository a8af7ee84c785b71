/*
 * Robolectric tests of the watch-face search screen run against the local Parse server: keyword
 * search, category chips, paging on scroll, and the hint, custom-face, arrow and back buttons.
 * Each test builds the activity only after setUp has pointed the app at the local server and
 * stored a watch type. Helpers check what the grid shows against a direct query of the amazfitGT
 * class, filtered to GTR3 faces whose for_search contains the word. search and clickChip return
 * once the loading view is GONE, and scrollForNextPage returns once the adapter reports a change.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

@RunWith(RobolectricTestRunner.class)
public class FindWatchesTest {

    @Before
    public void setUp() {
        // Both calls run before any activity is built, so each screen starts with the local server
        // and a stored watch type already in place.
        useLocalServer();
        storeWatchType(0);
    }

    /** objectIds of the GTR3 faces whose for_search contains the word, read straight from the server. */
    private static Set<String> serverIds(String word) throws Exception {
        // setLimit(1000) lifts the query above Parse's default row cap so every match comes back.
        // whereContains is a substring match, so a word also matches longer words that contain it.
        List<ParseObject> rows = ParseQuery.getQuery("amazfitGT").whereEqualTo("watch_type", "GTR3")
                .whereContains("for_search", word).setLimit(1000).find();
        Set<String> ids = new HashSet<>();
        for (ParseObject row : rows) {
            ids.add(row.getObjectId());
        }
        return ids;
    }

    private static Set<String> shownIds(FindWatchesActivity screen) {
        Set<String> ids = new HashSet<>();
        for (SingleViewModel face : screen.watches) {
            // Set.add returns false for an id already in the set, so a face shown twice fails here
            // instead of being merged away by the set.
            assertTrue("face shown twice: " + face.objectId, ids.add(face.objectId));
        }
        // The model list and the adapter must agree, so a list change that never reached the
        // adapter is caught.
        assertEquals(screen.watches.size(), screen.watchesRecycler.getAdapter().getItemCount());
        return ids;
    }

    private static void search(FindWatchesActivity screen, String keyword) {
        // Passing true submits the query, which fires the screen's submit listener as if the user
        // had pressed search.
        screen.searchView.setQuery(keyword, true);
        idleUntil("results for " + keyword, () -> screen.loadingView.getVisibility() == View.GONE);
    }

    /** Scrolls the grid until the next page's reply (FindWatchesResultsCallback) has reached the adapter. */
    private static void scrollForNextPage(FindWatchesActivity screen) {
        // A one-element array lets the anonymous observer and the lambda share a flag that a plain
        // local could not be assigned from.
        boolean[] paged = {false};
        // Only the generic onChanged is overridden, so the flag is set only when the adapter
        // announces the page with a whole-data change.
        screen.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                paged[0] = true;
            }
        });
        idleUntil("the next page", () -> {
            // Each poll scrolls the grid further down, which keeps it at its end until the paging
            // listener has asked for and received the next page.
            screen.watchesRecycler.scrollBy(0, 5000);
            return paged[0];
        });
    }

    private static void clickChip(FindWatchesActivity screen, int position) {
        RecyclerView chips = screen.categoriesRecycler;
        // A chip's view holder exists only once it is laid out, so the list is scrolled to it and
        // given 100 ms before findViewHolderForAdapterPosition is called.
        chips.scrollToPosition(position);
        advance(100);
        chips.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tagfilter).performClick();
        idleUntil("chip results", () -> screen.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void keywordListsTheWatchTypesMatchingFacesOrNotFound() throws Exception {
        FindWatchesActivity screen = Robolectric.buildActivity(FindWatchesActivity.class).setup().get();
        search(screen, "gtr3");
        // a new search empties the grid at once: a scroll before its reply finds no stale rows, and
        // no page of the earlier search's paging is asked for
        screen.searchView.setQuery("gtr3", true);
        screen.watchesRecycler.scrollBy(0, 3000);
        idleUntil("results for gtr3", () -> screen.loadingView.getVisibility() == View.GONE);
        // One second of real time gives any page still requested by the earlier search a chance to
        // arrive before the count is taken.
        long settled = System.currentTimeMillis() + 1000;
        idleUntil("any late page", () -> System.currentTimeMillis() > settled);
        // 30 is the first page alone, so no page from the earlier search's paging was appended.
        assertEquals(30, shownIds(screen).size());

        search(screen, "deep sea");
        assertEquals(serverIds("deep sea"), shownIds(screen));
        // The server holds exactly one face matching "deep sea".
        assertEquals(1, screen.watches.size());

        search(screen, "no such face");
        assertEquals(View.VISIBLE, screen.notFoundText.getVisibility());
        assertEquals(View.GONE, screen.watchesRecycler.getVisibility());
    }

    @Test
    public void categoryChipListsFacesOfItsTag() throws Exception {
        FindWatchesActivity screen = Robolectric.buildActivity(FindWatchesActivity.class).setup().get();
        // The first chip reads "Red", yet the query it sets is "red", so the chip's text is
        // lowercased before searching.
        assertEquals("Red", ((android.widget.TextView) screen.categoriesRecycler.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tagfilter)).getText().toString());
        clickChip(screen, 0);
        assertEquals("red", screen.searchQuery);
        assertEquals(serverIds("red"), shownIds(screen));
        assertEquals(View.GONE, screen.notFoundText.getVisibility());
        // After chip results, both the not-found text and the hint button stay hidden.
        assertEquals(View.GONE, screen.hintButton.getVisibility());
    }

    @Test
    public void scrollingPagesOnWithoutRepeatsAlsoAfterANewSearchOrChip() throws Exception {
        Set<String> all = serverIds("gtr3");
        // 35 faces give a first page of 30 and a second page of 5.
        assertEquals(35, all.size());
        FindWatchesActivity screen = Robolectric.buildActivity(FindWatchesActivity.class).setup().get();
        search(screen, "gtr3");
        assertEquals(30, screen.watches.size());
        scrollForNextPage(screen);
        assertEquals(all, shownIds(screen));

        // The chip at position 6 is expected to yield the faces that the server lists under
        // "game".
        clickChip(screen, 6);
        scrollForNextPage(screen);
        assertEquals(serverIds("game"), shownIds(screen));

        // Returning to a keyword after a chip restarts paging from the first page: 30 faces, then
        // all 35 with no repeats.
        search(screen, "gtr3");
        assertEquals(30, screen.watches.size());
        scrollForNextPage(screen);
        assertEquals(all, shownIds(screen));
    }

    @Test
    public void hintCustomArrowAndBack() {
        FindWatchesActivity screen = Robolectric.buildActivity(FindWatchesActivity.class).setup().get();
        screen.hintButton.performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.okayDialog).performClick();
        assertFalse(hint.isShowing());

        screen.makeCustomWatchFaceButton.performClick();
        assertEquals(CustomWatchFace.class.getName(), nextStarted(screen).getComponent().getClassName());

        // The arrow button toggles the category container, GONE on the first tap and VISIBLE again
        // on the second.
        screen.callMeUpButton.performClick();
        assertEquals(View.GONE, screen.categoriesContainer.getVisibility());
        screen.callMeUpButton.performClick();
        assertEquals(View.VISIBLE, screen.categoriesContainer.getVisibility());

        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
