/*
 * Robolectric tests for SearchActivity, started with a "type" and a "get_tag" extra to list faces
 * by tag or by author. Each shown result list is compared with the ids the Parse SDK returns for
 * the same condition, filtered to the same watch type and newest first. The tests cover search
 * from a long press on a detail screen's tag chip, author search including the "Null" case, and
 * loading the next 30 on scroll.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import asn.ark.amazfitwatches.activites.SearchActivity;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
    }

    /** objectIds of the query's GTR3 rows, newest first, read straight from the server. */
    private static List<String> serverIds(ParseQuery<ParseObject> query) throws Exception {
        List<String> ids = new ArrayList<>();
        // The limit of 1000 is well above the seeded rows, so the whole match is read in one call.
        for (ParseObject row : query.whereEqualTo("watch_type", "GTR3").orderByDescending("createdAt").setLimit(1000).find()) {
            ids.add(row.getObjectId());
        }
        return ids;
    }

    private static List<String> shownIds(SearchActivity screen) {
        // The adapter must have exactly as many items as results, so no extra rows are mixed into
        // the list.
        List<String> ids = ids(screen.results);
        assertEquals(ids.size(), screen.resultsRecycler.getAdapter().getItemCount());
        return ids;
    }

    private static SearchActivity open(String type, String tag) {
        // "type" picks the field searched and "get_tag" is the value searched for.
        Intent intent = new Intent(context(), SearchActivity.class).putExtra("type", type).putExtra("get_tag", tag);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // A non-null adapter marks the first page as arrived.
        idleUntil("the first page", () -> screen.adapter != null);
        return screen;
    }

    @Test
    public void longPressOnADetailTagListsFacesWithThatTagNewestFirst() throws Exception {
        // The face is read directly from the server so its tags are known before the detail screen
        // opens.
        SingleViewModel shown = new SingleViewModel(ParseQuery.getQuery("amazfitGT").whereEqualTo("watch_type", "GTR3").getFirst());
        String tag = shown.getTags().get(0);
        Intent detail = new Intent(context(), SingleWatchFaceActivity.class).putExtra("object", shown);
        SingleWatchFaceActivity face = Robolectric.buildActivity(SingleWatchFaceActivity.class, detail).setup().get();
        RecyclerView tags = face.findViewById(R.id.single_tags);
        // The long-press handler must return true, showing it consumed the event.
        assertTrue(tags.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        // The detail screen finishes itself after starting the search.
        assertTrue(face.isFinishing());

        // The search screen is started with the exact intent the detail screen sent.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, nextStarted(face)).setup().get();
        idleUntil("the first page", () -> screen.adapter != null);
        // A tag search matches faces that have the matching tags_ field set, whatever its value.
        assertEquals(serverIds(ParseQuery.getQuery("amazfitGT").whereExists("tags_" + tag)), shownIds(screen));
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    @Test
    public void otherTypesSearchByAuthorAndNullMeansNoAuthor() throws Exception {
        // An author search matches names that contain the given text, not only exact matches.
        assertEquals(serverIds(ParseQuery.getQuery("amazfitGT").whereContains("author_name", "Pixelsmith")),
                shownIds(open("author", "Pixelsmith")));
        List<String> anonymous = serverIds(ParseQuery.getQuery("amazfitGT").whereDoesNotExist("author_name"));
        // A non-empty list keeps the "Null" check from passing when no anonymous faces exist.
        assertFalse(anonymous.isEmpty());
        // "Null" as the author means faces with no author_name at all.
        assertEquals(anonymous, shownIds(open("author", "Null")));
    }

    @Test
    public void scrollingLoadsTheNext30() throws Exception {
        List<String> all = serverIds(ParseQuery.getQuery("amazfitGT").whereExists("tags_list"));
        // 35 matches give a full page of 30 plus 5 more, so exactly one further load is needed.
        assertEquals(35, all.size());
        SearchActivity screen = open("tag", "list");
        assertEquals(all.subList(0, 30), shownIds(screen));
        // The scroll is repeated inside the wait because a single scroll may land before the first
        // page is laid out.
        idleUntil("the next page", () -> {
            screen.resultsRecycler.scrollBy(0, 5000);
            return screen.results.size() > 30;
        });
        assertEquals(all, shownIds(screen));
    }
}
