/*
 * Lets the user find watch faces for the saved watch model, either by typed text or by a category
 * chip, and shows them in a grid that asks for 30 more rows when the user scrolls near its end. A
 * text submit and a chip click both clear the shared watches list and query the Parse class
 * amazfitGT for rows whose for_search contains the filter. Both then rebuild FindWatchesAdapter
 * over that list. The scroll listener pages with the same watch_type and the stored searchQuery,
 * and each new search or chip resets skip, maxLoadedPosition and canLoadMore. For non-pro users it
 * also loads a native ad, and it shows a hint dialog, opens CustomWatchFace and toggles the
 * category strip.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FindWatchesAdapter;
import adapters.TagFilterAdapter;

import monetization.NativeAdLoader;
import app.billing.ProModePrefs;
import app.callbacks.FindWatchesDismissListener;
import app.callbacks.FindWatchesResultsCallback;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.SingleViewModel;
import asn.ark.amazfitwatches.models.TagModel;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FindWatchesActivity extends AppCompatActivity {

    public RecyclerView categoriesRecycler, watchesRecycler;
    public ArrayList<TagModel> tags;
    public ArrayList<SingleViewModel> watches;
    public LinearLayout categoriesContainer;
    public SearchView searchView;
    public AlertDialog.Builder dialogBuilder;
    public RelativeLayout backButton, callMeUpButton;
    public AlertDialog dialog;
    public Button hintButton, makeCustomWatchFaceButton;
    public SpinKitView loadingView;
    public TextView notFoundText;
    public ImageView directionArrow;
    public final static int ZERO_INDEX = 0;
    public FrameLayout nativeAdContainer;
    public FirebaseAnalytics analytics;
    public FindWatchesAdapter adapter;
    /**
     * lastVisibleItem is filled from the grid's total item count, not from a visible position.
     * maxLoadedPosition is the largest such count for which a page request has already been armed.
     */
    public int childCount, lastVisibleItem, firstVisibleItem, maxLoadedPosition = 0;
    public String searchQuery = "";
    public final String logTag = FindWatchesActivity.class.getSimpleName();
    public final int preloadThreshold = 5;
    /**
     * Row offset for the next scroll-triggered page request. onScrolled uses it and then adds 30.
     */
    public int skip = 30;
    /**
     * Gate for paging. While true, nothing is sent until the item count rises past
     * maxLoadedPosition. While false, every scroll checks whether the user is near the end.
     */
    public boolean canLoadMore = true;
    /**
     * Device id read from the TypeOfWatch preferences. -1 means none is saved, and every query
     * then falls back to the key for model id 0.
     */
    public int watchType = -1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_watches);

        NativeAdLoader adLoader = new NativeAdLoader(FindWatchesActivity.this);

        categoriesRecycler = findViewById(R.id.recyclerForSearchCategories);
        watchesRecycler = findViewById(R.id.recyclerForFindWatchesActivity);
        categoriesContainer = findViewById(R.id.containerForCategories);
        searchView = findViewById(R.id.searchView);
        loadingView = findViewById(R.id.spin_kit_in_FindWatches);
        directionArrow = findViewById(R.id.direction);
        nativeAdContainer = findViewById(R.id.native_ad);

        LinearLayout adRemoveLayout = findViewById(R.id.adframeBigLayoutWrapperInFindWatches);

        backButton = findViewById(R.id.backButtonFindWatches);
        callMeUpButton = findViewById(R.id.callMeUp);
        notFoundText = findViewById(R.id.notFoundTextinFindWatches);
        hintButton = findViewById(R.id.hint);
        makeCustomWatchFaceButton = findViewById(R.id.makeCustomWatchFaceButtonInFind);

        watches = new ArrayList<>();
        tags = new ArrayList<>();

        analytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences preferences = getSharedPreferences("TypeOfWatch", MODE_PRIVATE);
        watchType = preferences.getInt("device", -1);


        // Only a warning: the screen is still built and its queries are still sent when offline.
        if(!WatchUtils.isNetworkConnected(FindWatchesActivity.this)) {
            Toast.makeText(FindWatchesActivity.this, getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
        }

        // Pro users get no ad request at all, not just a hidden one. WatchUtils.nativeAd
        // chooses between the cached and the fresh ad load.
        if(ProModePrefs.isProMode(FindWatchesActivity.this)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {

            if (WatchUtils.nativeAd) {
                adLoader.loadCachedAd();
            }
            else {
                adLoader.loadAd();
            }

        }


        // Fixed category chips. Each pairs a lowercase key with a localized label for the strip.
        tags.add(new TagModel("red", getResources().getString(R.string.red)));
        tags.add(new TagModel("green", getResources().getString(R.string.green)));
        tags.add(new TagModel("yellow", getResources().getString(R.string.yellow)));
        tags.add(new TagModel("brand", getResources().getString(R.string.brand)));
        tags.add(new TagModel("detailed", getResources().getString(R.string.detailed)));
        tags.add(new TagModel("movie", getResources().getString(R.string.movie)));
        tags.add(new TagModel("game", getResources().getString(R.string.game)));


        // Chips sit in one horizontally scrolling row.
        LinearLayoutManager categoryManager = new LinearLayoutManager(FindWatchesActivity.this, LinearLayout.HORIZONTAL, false);
        categoriesRecycler.setLayoutManager(categoryManager);

        CustomGridLayoutManager gridManager = new CustomGridLayoutManager(this, 2);
        watchesRecycler.setLayoutManager(gridManager);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list is emptied before the request so that old results are not mixed in, and
                // the grid is told at once. The adapter is rebuilt over this same list when results
                // arrive.
                watches.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.VISIBLE);
                notFoundText.setVisibility(View.GONE);
                watchesRecycler.setVisibility(View.VISIBLE);

                // Paging in onScrolled reads searchQuery, so it keeps using the filter that was
                // last submitted or picked. No page is asked for until this search's first page
                // is in.
                searchQuery = query;
                maxLoadedPosition = 0;
                canLoadMore = true;

                // First page: up to 30 amazfitGT rows for this watch model whose for_search field
                // contains the query text as a substring.
                ParseQuery watchQuery = ParseQuery.getQuery("amazfitGT");
                watchQuery.whereEqualTo("watch_type", (watchType != -1) ? WatchUtils.modelIdToKey.get(watchType) : WatchUtils.modelIdToKey.get(ZERO_INDEX));
                watchQuery.setLimit(30);

                watchQuery.whereContains("for_search", query);

                watchQuery.findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> objects, ParseException e) {

                        if (e == null) {
                            // Paging starts over right after this first page.
                            skip = objects.size();
                            maxLoadedPosition = 0;
                            canLoadMore = true;

                            if (objects.size() != 0) {

                                for (int i = 0; i < objects.size(); i++) {
                                    SingleViewModel singleViewModel = new SingleViewModel(objects.get(i));
                                    watches.add(singleViewModel);
                                }

                                adapter = new FindWatchesAdapter(FindWatchesActivity.this, watches);
                                watchesRecycler.setAdapter(adapter);

                                loadingView.setVisibility(View.GONE);
                                watchesRecycler.setVisibility(View.VISIBLE);


                            } else {
                                // Zero matches: the grid is hidden and the not-found text takes
                                // its place.
                                loadingView.setVisibility(View.GONE);
                                notFoundText.setVisibility(View.VISIBLE);
                                watchesRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // On a failed query the error message is toasted. The cleared grid
                            // stays visible and empty, with no not-found text.
                            Toast.makeText(FindWatchesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });
                // Returning false leaves the submit to SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends no query; only a submit does.
                return true;
            }
        });

        // Chip clicks arrive here through the handler, and each pick repeats the search flow with
        // the chip's string as the filter.
        TagFilterAdapter categoryAdapter = new TagFilterAdapter(FindWatchesActivity.this, tags, new FindWatchesHandler(FindWatchesActivity.this) {
            @Override
            public void onTagSelected(String tag) {

                // The none choice becomes an empty filter string, and later scroll pages reuse it
                // through searchQuery.
                if (tag.equals("none")) {
                    tag = "";
                }
                loadingView.setVisibility(View.VISIBLE);
                watchesRecycler.setVisibility(View.VISIBLE);
                notFoundText.setVisibility(View.GONE);
                searchQuery = tag;
                // Unlike a text search, skip is fixed at 30 here rather than taken from the
                // returned page size. The first scroll page after a chip therefore always starts
                // at row 30.
                skip = 30;
                maxLoadedPosition = 0;
                canLoadMore = true;
                watches.clear();
                if (adapter != null) adapter.notifyDataSetChanged();

                ParseQuery watchQuery = ParseQuery.getQuery("amazfitGT");
                watchQuery.whereEqualTo("watch_type", (watchType != -1) ? WatchUtils.modelIdToKey.get(watchType) : WatchUtils.modelIdToKey.get(ZERO_INDEX));
                watchQuery.setLimit(30);

                watchQuery.whereContains("for_search", tag);
                watchQuery.findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> objects, ParseException e) {

                        if (e == null) {

                            // Same result handling as the text search: fill the shared list and
                            // rebuild the adapter, or show not-found when nothing matched.
                            if (objects.size() != 0) {

                                for (int i = 0; i < objects.size(); i++) {
                                    SingleViewModel singleViewModel = new SingleViewModel(objects.get(i));
                                    watches.add(singleViewModel);
                                }

                                adapter = new FindWatchesAdapter(FindWatchesActivity.this, watches);
                                watchesRecycler.setAdapter(adapter);

                                loadingView.setVisibility(View.GONE);
                                watchesRecycler.setVisibility(View.VISIBLE);


                            } else {
                                loadingView.setVisibility(View.GONE);
                                notFoundText.setVisibility(View.VISIBLE);
                                watchesRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(FindWatchesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
        categoriesRecycler.setAdapter(categoryAdapter);

        watchesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // childCount is the number of item views currently attached, roughly the cells on
                // screen.
                childCount = recyclerView.getChildCount();
                lastVisibleItem = gridManager.getItemCount();
                firstVisibleItem = gridManager.findFirstVisibleItemPosition();

                Log.i("Yaeye!", " " + lastVisibleItem + " " + maxLoadedPosition);

                if (canLoadMore) {
                    // The count only arms a request when it exceeds the last armed count. Example:
                    // the first page brings 30 items against a stored 0, so maxLoadedPosition
                    // becomes 30 and canLoadMore turns false. While the count stays at 30, nothing
                    // re-arms.
                    if (lastVisibleItem > maxLoadedPosition) {
                        canLoadMore = false;
                        maxLoadedPosition = lastVisibleItem;
                    }
                }

                if (!canLoadMore) {

                    // Near-end test. With 30 items, 8 attached and first visible 17: 30-8=22 <=
                    // 17+5=22, so the next page is requested. With first visible 10 the test
                    // fails, and the check repeats on the next scroll.
                    if ((lastVisibleItem - childCount) <= (firstVisibleItem + preloadThreshold)) {

                        Log.i("Yaeye!", "end called");
                        ParseQuery watchQuery = ParseQuery.getQuery("amazfitGT");
                        watchQuery.whereEqualTo("watch_type", (watchType != -1) ? WatchUtils.modelIdToKey.get(watchType) : WatchUtils.modelIdToKey.get(ZERO_INDEX));
                        watchQuery.setLimit(30);
                        // skip starts at the first page's size and grows by 30 with each request:
                        // 30, 60, 90 after a search. A new search or category starts it over. The
                        // filter is the stored searchQuery, not the current SearchView text.
                        watchQuery.setSkip(skip);
                        skip += 30;
                        String keywords = searchQuery;
                        watchQuery.whereContains("for_search", keywords);

                        // Results go to FindWatchesResultsCallback together with the activity. The
                        // count read above rises only once that page's items reach the adapter.
                        watchQuery.findInBackground(new FindWatchesResultsCallback(FindWatchesActivity.this));

                        // Re-armed at once. maxLoadedPosition already equals the current count, so
                        // no second request is sent until the count grows. That gives one request
                        // per growth, and paging stops after a page adds nothing.
                        canLoadMore = true;

                    }
                }

            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new builder and dialog are made on every tap, and the dialog field is
                // overwritten with the one about to be shown.
                dialogBuilder = new AlertDialog.Builder(FindWatchesActivity.this);
                View hintDialogView = getLayoutInflater().inflate(R.layout.custom_dialog_box, null);

                Button okayDialogButton = hintDialogView.findViewById(R.id.okayDialog);

                dialogBuilder.setView(hintDialogView);
                dialog = dialogBuilder.create();

                // The window exists once create() returns, so its animation and transparent
                // background are set there, before show(), and only the inflated layout is drawn.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // The OK button's listener receives the activity, whose dialog field points at
                // this dialog.
                okayDialogButton.setOnClickListener(new FindWatchesDismissListener(FindWatchesActivity.this));
            }
        });

        makeCustomWatchFaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle customActivityRedirectAnalytics = new Bundle();
                customActivityRedirectAnalytics.putString("from", "SearchScreen");

                // Logs the source screen before CustomWatchFace is opened.
                analytics.logEvent("CustomActivityRedirect", customActivityRedirectAnalytics);

                startActivity(new Intent(FindWatchesActivity.this, CustomWatchFace.class));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        callMeUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the category strip. The arrow points down while the strip is collapsed
                // and left while it is open.
                if (categoriesContainer.getVisibility() == View.VISIBLE) {
                    // do collapse
                    directionArrow.setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    categoriesContainer.setVisibility(View.GONE);
                } else {
                    // do expand
                    directionArrow.setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_left_24);
                    categoriesContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The callback TagFilterAdapter is built with; the category chips' click listener reaches the
     * screen through it.
     */
    public abstract static class FindWatchesHandler implements TagFilterAdapter.TagFilterCallback {
        /**
         * Activity the chip callback acts on, fixed at construction.
         */
        public final FindWatchesActivity activity;

        public FindWatchesHandler(FindWatchesActivity activity) {
            this.activity = activity;
        }
    }
}
