/*
 * Robolectric tests for the main browsing screen's grid. Each test opens PrimaryScreen through
 * open(), which waits for the first page to load. Where exact contents matter, the screen's face
 * list is compared with ids fetched by serverIds over the Parse REST API. The tests cover paging,
 * the bottom bar reacting to nested scrolling, pull to refresh and the not-found state. They read
 * and drive the activity's fields and views directly rather than going through the layout alone.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import adapters.PrimaryScreenAdapter;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** PrimaryScreen's grid: first page, builder card, face taps, paging, bottom bar, pull to refresh, empty result. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryScreenBrowseTest {

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
        // the seeded 1.1.4 message (channel 3) counts as shown, so no news dialog covers the screen
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
    }

    /** Starts PrimaryScreen and waits for its first page. */
    static PrimaryScreen open() {
        // setup() runs the activity through create, start and resume, so the first page request
        // has already been issued when the wait below begins.
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        // Both checks are needed: the list fills before the spinner hides. Waiting on the list
        // alone could let an assertion run while the load is still finishing.
        idleUntil("the first page", () -> !screen.watchFaces.isEmpty() && screen.spinKitView.getVisibility() == View.GONE);
        return screen;
    }

    /** Object ids of the GTR3 faces straight from the server's REST API, in the given order. */
    static List<String> serverIds(String order, int limit) throws Exception {
        // The Parse REST API takes the where clause as a URL-encoded JSON object, so the same
        // filter the app uses can be reproduced here.
        String where = URLEncoder.encode("{\"watch_type\":\"GTR3\"}", "UTF-8");
        // keys=objectId keeps the response to ids only, and limit and order let callers mirror one
        // page or several pages in the screen's sort.
        URL url = new URL("http://127.0.0.1:1337/parse/classes/amazfitGT?keys=objectId&limit=" + limit + "&order=" + order + "&where=" + where);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Parse rejects REST requests that lack the application id header.
        connection.setRequestProperty("X-Parse-Application-Id", "amazfitwatches");
        try (InputStream in = connection.getInputStream()) {
            // Parse wraps query rows in a top-level results array, and the order of that array is
            // the order the ids are returned in.
            JSONArray results = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("results");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                ids.add(results.getJSONObject(i).getString("objectId"));
            }
            return ids;
        }
    }

    @Test
    public void gridShowsTheFirstPageAfterTheBuilderCardAndOpensTappedItems() throws Exception {
        PrimaryScreen screen = open();
        // The first page holds 30 faces in updatedAt order, so the screen's list must equal the
        // server's first 30 ids exactly, order included.
        assertEquals(serverIds("updatedAt", 30), ids(screen.watchFaces));
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The builder card sits before the faces: 30 faces plus 1 card gives 31 adapter items.
        assertEquals(31, grid.getAdapter().getItemCount());

        // Position 1 is the first face because position 0 is the builder card, so this holder
        // shows watchFaces.get(0).
        PrimaryScreenAdapter.WatchFaceViewHolder first = (PrimaryScreenAdapter.WatchFaceViewHolder) grid.findViewHolderForAdapterPosition(1);
        SingleViewModel face = screen.watchFaces.get(0);
        // The downloads count is shown as the plain number with no formatting.
        assertEquals(String.valueOf(face.getDownloads()), first.downloadsText.getText().toString());
        first.layout.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(SingleWatchFaceActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped face as a serializable "object" extra, matched
        // here by objectId.
        assertEquals(face.objectId, ((SingleViewModel) detail.getSerializableExtra("object")).objectId);

        ((PrimaryScreenAdapter.CustomWatchFaceViewHolder) grid.findViewHolderForAdapterPosition(0)).container.performClick();
        // Tapping the card at position 0 opens the builder screen rather than a face detail.
        assertEquals(CustomWatchFace.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void scrollingNearTheEndAppendsTheNextPage() throws Exception {
        PrimaryScreen screen = open();
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // Bringing position 30, the last face of the first page, into view is what triggers the
        // request for the next page.
        grid.scrollToPosition(30);
        // The second request appends the remaining faces: 30 plus 5 gives 35 faces, and the wait
        // also covers the spinner hiding.
        idleUntil("the second page", () -> screen.watchFaces.size() == 35 && screen.spinKitView.getVisibility() == View.GONE);
        // Appending keeps the order, so the list equals the server's first 35 ids.
        assertEquals(serverIds("updatedAt", 35), ids(screen.watchFaces));
        // 35 faces plus the builder card gives 36.
        assertEquals(36, grid.getAdapter().getItemCount());
    }

    @Test
    public void scrollingTheGridDownHidesTheBottomBarAndUpShowsItAgain() {
        PrimaryScreen screen = open();
        RecyclerView grid = screen.findViewById(R.id.recycler);
        View bar = screen.bottomNavigationView;
        // A zero height would make the hide check below pass trivially, so the bar must have been
        // laid out first.
        assertTrue(bar.getHeight() > 0);
        // Nested pre-scroll events only reach the parent's scroll behaviour after a nested scroll
        // has been started on the vertical axis.
        grid.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // A downward drag of 40 px is passed straight to the nested scroll parent without moving
        // the grid itself.
        grid.dispatchNestedPreScroll(0, 40, new int[2], null, ViewCompat.TYPE_TOUCH);
        advance(300);
        // Hidden means translated down by exactly its own height.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0);
        grid.dispatchNestedPreScroll(0, -40, new int[2], null, ViewCompat.TYPE_TOUCH);
        advance(300);
        // An upward drag brings the bar back to no translation.
        assertEquals(0, bar.getTranslationY(), 0);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageInTheChosenOrderAndStopsTheSpinner() throws Exception {
        PrimaryScreen screen = open();
        // Sort type 1 must reload newest first, which the assertion below checks against a
        // -createdAt order.
        screen.sortType = 1;
        SwipeRefreshLayout swiper = screen.findViewById(R.id.swiper);
        // setRefreshing(true) shows the spinner but does not call the refresh listener, so the
        // listener is taken from the private mListener field and called directly.
        swiper.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
        // The listener's load has to turn the spinner off itself; this wait fails if it never
        // does.
        idleUntil("the refreshed page", () -> !swiper.isRefreshing());
        assertEquals(serverIds("-createdAt", 30), ids(screen.watchFaces));
        // The refresh resets paging, so after one reloaded page skip is 30 and not 60.
        assertEquals(30, screen.skip);
    }

    @Test
    public void anEmptyResultAfterTheFirstLoadShowsNotFound() {
        PrimaryScreen screen = open();
        // The not-found views start hidden while results exist, so the VISIBLE checks below show
        // the empty result turned them on.
        assertEquals(View.GONE, screen.notFoundText.getVisibility());
        // no seeded face is tagged analog and digital at once
        screen.bottomNavigationView.findViewById(R.id.filterMenu).performClick();
        screen.analogChip.performClick();
        screen.digitalChip.performClick();
        screen.filterSheetView.findViewById(R.id.filter_button).performClick();
        // Only the spinner can be waited on here, since an empty list is also what a still-loading
        // screen would show.
        idleUntil("the filtered page", () -> screen.spinKitView.getVisibility() == View.GONE);
        assertTrue(screen.watchFaces.isEmpty());
        assertEquals(View.VISIBLE, screen.notFoundLottie.getVisibility());
        assertEquals(View.VISIBLE, screen.notFoundText.getVisibility());
    }
}
