/*
 * Checks TrendingActivity's two trend chips against the server. serverIds runs the same query
 * directly: GTR3 faces in descending order of one field, at most 70. shownIds compares that with
 * the screen's list and also requires the adapter to hold exactly as many items. pick clicks a
 * chip, waits for the loading spinner to hide, then moves the clock on 100 ms.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.TrendingActivity;

@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    @Before
    public void setUp() {
        useLocalServer();
    }

    /** objectIds of the 70 first GTR3 faces in the given order, read straight from the server. */
    private static List<String> serverIds(String order) throws Exception {
        List<String> ids = new ArrayList<>();
        // find blocks until the server answers, unlike the screen's background query, so the list
        // is complete when it is returned.
        for (ParseObject row : ParseQuery.getQuery("amazfitGT").whereEqualTo("watch_type", "GTR3")
                .orderByDescending(order).setLimit(70).find()) {
            ids.add(row.getObjectId());
        }
        return ids;
    }

    private static List<String> shownIds(TrendingActivity screen) {
        List<String> ids = ids(screen.watchFaces);
        assertEquals(ids.size(), screen.trendRecycler.getAdapter().getItemCount());
        return ids;
    }

    private static Chip chip(TrendingActivity screen, int position) {
        return screen.tagsRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tagfilter);
    }

    private static boolean highlighted(Chip chip) {
        // A chip counts as chosen when its background's default colour equals the light colour
        // resource.
        return chip.getChipBackgroundColor().getDefaultColor() == ContextCompat.getColor(chip.getContext(), R.color.light);
    }

    private static void pick(TrendingActivity screen, int position) {
        chip(screen, position).performClick();
        idleUntil("the trend query", () -> screen.loadingSpinner.getVisibility() == View.GONE);
        // Moving the looper clock on 100 ms runs work posted with a short delay, so it is done
        // before the screen is checked.
        advance(100);
    }

    @Test
    public void usersChoiceIsLatestUpdatedAndYearIsMostDownloaded() throws Exception {
        storeWatchType(0);
        TrendingActivity screen = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        idleUntil("the trend list", () -> screen.trendAdapter != null);
        // The first chip lists faces by updatedAt and starts highlighted; the second, picked next,
        // lists them by downloads.
        assertEquals(serverIds("updatedAt"), shownIds(screen));
        assertTrue(highlighted(chip(screen, 0)));
        assertFalse(highlighted(chip(screen, 1)));

        pick(screen, 1);
        assertEquals(serverIds("downloads"), shownIds(screen));
        assertFalse(highlighted(chip(screen, 0)));
        assertTrue(highlighted(chip(screen, 1)));
        assertEquals(View.GONE, screen.notFoundText.getVisibility());

        pick(screen, 0);
        assertEquals(serverIds("updatedAt"), shownIds(screen));
        assertTrue(highlighted(chip(screen, 0)));
    }

    @Test
    public void aWatchTypeWithoutFacesShowsTheNotFoundViews() {
        // Maps type 9 to a key that matches no rows. The map is static, so finally removes the key
        // again to keep it out of other tests.
        WatchUtils.modelIdToKey.put(9, "GTR9");
        try {
            storeWatchType(9);
            TrendingActivity screen = Robolectric.buildActivity(TrendingActivity.class).setup().get();
            idleUntil("the trend list", () -> screen.trendAdapter != null);
            assertEquals(View.VISIBLE, screen.notFoundText.getVisibility());
            assertEquals(View.VISIBLE, screen.notFoundAnimation.getVisibility());

            pick(screen, 1);
            assertTrue(screen.watchFaces.isEmpty());
            assertEquals(View.VISIBLE, screen.notFoundText.getVisibility());
            assertEquals(View.VISIBLE, screen.notFoundAnimation.getVisibility());
        } finally {
            WatchUtils.modelIdToKey.remove(9);
        }
    }
}
