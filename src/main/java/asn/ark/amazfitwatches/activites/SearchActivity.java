/*
 * Shows the watch faces for the saved watch model that match a tag or an author name passed in the
 * intent, newest first, in a grid that loads 30 rows at a time. The "type" and "get_tag" extras
 * pick the filter. A tag search requires a field named tags_ plus the tag; any other type matches
 * author_name, and the literal "Null" selects rows without an author. The first page is fetched in
 * onCreate. The scroll listener rebuilds the same filter with a growing skip and hands each later
 * page to SearchResultsCallback, gated by canLoadMore and maxLoadedPosition. Non-pro users also
 * get a native ad.
 */
package asn.ark.amazfitwatches.activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SearchResultAdapter;

import monetization.NativeAdLoader;
import app.billing.ProModePrefs;
import app.callbacks.SearchResultsCallback;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.github.ybq.android.spinkit.SpinKitView;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    public RecyclerView resultsRecycler;
    public ArrayList<SingleViewModel> results;
    public SearchResultAdapter adapter;
    public ImageView backButton;
    /**
     * Offset for the next scroll page. It starts at 30, the first page's limit, and grows by 30
     * per request: 30, 60, 90.
     */
    public int skip = 30;
    public int maxLoadedPosition, lastVisibleItem, childCount,  firstVisibleItem;
    /**
     * Paging gate. While true, a request is armed only once the item count rises past
     * maxLoadedPosition.
     */
    public boolean canLoadMore = true;
    public final int preloadThreshold = 5;
    /**
     * -1 means no device is saved, and queries then use the key for model id 0.
     */
    public int watchType = -1;
    public FrameLayout nativeAdContainer;
    public SpinKitView loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        NativeAdLoader adLoader = new NativeAdLoader(SearchActivity.this);


        resultsRecycler = findViewById(R.id.SearchRecyler);
        backButton = findViewById(R.id.backButtonSearch);
        nativeAdContainer = findViewById(R.id.native_ad);

        LinearLayout adFrameLayout = findViewById(R.id.adframeLayoutWrapperInResultWatches);

        loadingView = findViewById(R.id.spin_kit_in_Search);


        results = new ArrayList<>();

        SharedPreferences preferences = getSharedPreferences("TypeOfWatch", MODE_PRIVATE);
        watchType = preferences.getInt("device", -1);

        if(ProModePrefs.isProMode(SearchActivity.this)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {

            if (WatchUtils.nativeAd)
                adLoader.loadCachedAd();
            else
                adLoader.loadAd();

        }

        // Both extras are dereferenced without a null check, so callers must always send them.
        String tag = getIntent().getStringExtra("get_tag");

        String type = getIntent().getStringExtra("type");

        ParseQuery query = ParseQuery.getQuery("amazfitGT");
        query.setLimit(30);

        if(type.equals("tag")) {
            // Example: tag "movie" keeps rows where the field tags_movie exists.
            query.whereExists("tags_" + tag);
        } else {
            // The literal string "Null" is the marker for faces without an author name.
            if (!tag.equals("Null")) {
                query.whereContains("author_name", tag);
            } else {
                query.whereDoesNotExist("author_name");
            }
        }

        // Newest first. Later pages use the same order so that the skip offsets line up.
        query.orderByDescending("createdAt");

        query.whereEqualTo("watch_type", (watchType != -1) ? WatchUtils.modelIdToKey.get(watchType) : WatchUtils.modelIdToKey.get(0));

        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        resultsRecycler.setLayoutManager(gridLayoutManager);

        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {

                // An empty result still installs an adapter over the empty list and hides the
                // spinner; the screen adds no message of its own.
                if(e == null) {
                    for(int i = 0; i < list.size(); i++) {
                        SingleViewModel singleViewModel = new SingleViewModel(list.get(i));
                        results.add(singleViewModel);
                    }
                    adapter = new SearchResultAdapter(SearchActivity.this, results);
                    resultsRecycler.setAdapter(adapter);
                    loadingView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(SearchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    loadingView.setVisibility(View.GONE);
                }

            }
        });

        // Shown right after the request starts, while results are still pending.
        Toast.makeText(SearchActivity.this, getResources().getString(R.string.searching), Toast.LENGTH_LONG).show();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        resultsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                childCount = recyclerView.getChildCount();
                // lastVisibleItem actually receives the grid's total item count.
                lastVisibleItem = gridLayoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                Log.i("Yaeye!", " " + lastVisibleItem + " " + maxLoadedPosition);

                if (canLoadMore) {
                    // Arms one request per rise in item count. Example: the first 30 rows arrive
                    // against a stored 0, so maxLoadedPosition becomes 30 and canLoadMore turns
                    // false.
                    if (lastVisibleItem > maxLoadedPosition) {
                        canLoadMore = false;
                        maxLoadedPosition = lastVisibleItem;
                    }
                }

                if (!canLoadMore) {
                    // Near-end test. With 30 items, 6 attached and first visible 19: 30-6=24 <=
                    // 19+5=24, so the next page is requested.
                    if ((lastVisibleItem - childCount) <= (firstVisibleItem + preloadThreshold)) {

                        Log.i("Yaeye!", "end called");
                        // The spinner is shown for each extra page.
                        loadingView.setVisibility(View.VISIBLE);
                        ParseQuery query = ParseQuery.getQuery("amazfitGT");
                        query.whereEqualTo("watch_type", (watchType != -1) ? WatchUtils.modelIdToKey.get(watchType) : WatchUtils.modelIdToKey.get(0));
                        query.setLimit(30);
                        query.setSkip(skip);
                        skip += 30;

                        query.orderByDescending("createdAt");

                        // Next page uses the same filter as the first page
                        if (type.equals("tag")) {
                            query.whereExists("tags_" + tag);
                        } else if (!tag.equals("Null")) {
                            query.whereContains("author_name", tag);
                        } else {
                            query.whereDoesNotExist("author_name");
                        }

                        // The page is handed to SearchResultsCallback with the activity, which
                        // owns the results list and adapter.
                        query.findInBackground(new SearchResultsCallback(SearchActivity.this));

                        // Re-armed at once. Because the count still equals maxLoadedPosition, no
                        // further request goes out until this page's rows raise it.
                        canLoadMore = true;

                    }
                }

            }
        });

    }
}
