/*
 * Lists recent watch faces for the stored device type in a two-column grid. onCreate reads the
 * device type and pro-mode flag, hides the ad container or loads an ad, and fills a horizontal row
 * with two fixed tags. It then runs one Parse query on "amazfitGT" filtered by watch_type, ordered
 * newest update first and capped at 70 rows. The query callback builds SingleViewModel items,
 * installs a ShowAdapter and toggles the not-found animation and text. Both the back button and
 * the offline path call onBackPressed.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.SingleViewModel;
import asn.ark.amazfitwatches.models.TagModel;

import billing.AdsController;
import app.billing.ProModePrefs;
import app.watch.WatchUtils;

import adapters.ShowAdapter;
import adapters.TrendingTagAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class TrendingActivity extends AppCompatActivity {

    public RecyclerView trendRecycler;
    public RecyclerView tagsRecycler;
    public ImageView backButton;
    public TextView notFoundText;
    public FrameLayout nativeAdContainer;
    public SpinKitView loadingSpinner;
    /**
     * Holds exactly the two tags added in onCreate.
     */
    public ArrayList<TagModel> tags;
    /**
     * Created empty in onCreate and filled only by the query callback.
     */
    public ArrayList<SingleViewModel> watchFaces;
    public ShowAdapter trendAdapter;
    public LottieAnimationView notFoundAnimation;
    /**
     * -1 when no device is stored; the query then falls back to key 0.
     */
    public int deviceType = -1;
    /**
     * Set from ProModePrefs; true hides the ad container.
     */
    public boolean hideAds = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);

        // Created before the view lookups; ads are loaded only after nativeAdContainer has been
        // found.
        AdsController adsController = new AdsController(this);

        backButton = findViewById(R.id.backButtonTrend);
        tagsRecycler = findViewById(R.id.trendingTagsRecycler);
        nativeAdContainer = findViewById(R.id.native_ad);
        TextView adTextViewInTrendingScreen = findViewById(R.id.adTextViewInTrendingScreen);
        Button weekButton = findViewById(R.id.week);
        Button monthButton = findViewById(R.id.month);
        Button yearlyButton = findViewById(R.id.yearly);
        loadingSpinner = findViewById(R.id.spin_kit);
        notFoundAnimation = findViewById(R.id.notFoundLottieInTrending);
        notFoundText = findViewById(R.id.notFoundTextInTrending);
        trendRecycler = findViewById(R.id.trendRecyler);

        SharedPreferences miscPrefs = this.getSharedPreferences("TypeOfWatch", Context.MODE_PRIVATE);
        deviceType = miscPrefs.getInt("device", -1);

        watchFaces = new ArrayList<>();

        hideAds = ProModePrefs.isProMode(this);

        // onBackPressed does not return from onCreate, so the remaining setup, including the
        // query, still runs when offline.
        if (!WatchUtils.isNetworkConnected(this)) {
            Toast.makeText(TrendingActivity.this, this.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        // Pro mode hides the ad container. Otherwise nativeAd, set on the splash screen from
        // the server's nativeAd flag, picks the ad kind.
        if(hideAds){
            nativeAdContainer.setVisibility(View.GONE);
        }else{
            if (WatchUtils.nativeAd)
                adsController.loadNativeAd();
            else
                adsController.loadDefaultAd();
        }

        tags = new ArrayList<>();
        // Each tag pairs a fixed key with a localized label.
        tags.add(new TagModel("user's choice", this.getResources().getString(R.string.users_choice)));
        tags.add(new TagModel("year", this.getResources().getString(R.string.yearly)));
        // The first tag starts out as the selected one.
        tags.get(0).selected = true;

        tagsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // This subclass overrides openWatchFaceTag with an empty body, so calls to it do nothing
        // here.
        TrendingTagAdapter tagsAdapter = new TrendingTagAdapter(this, tags, new TrendingActivityTagListener(this) {
            @Override
            public void openWatchFaceTag(int tagIndex) {
            }
        });
        tagsRecycler.setAdapter(tagsAdapter);

        // A span count of 2 gives two columns.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 2);
        trendRecycler.setLayoutManager(manager);

        // get trend
        ParseQuery<ParseObject> query = ParseQuery.getQuery("amazfitGT");
        query.setLimit(70);
        // The filter value comes from modelIdToKey: deviceType 2 uses modelIdToKey.get(2), and -1
        // uses modelIdToKey.get(0).
        query.whereEqualTo("watch_type", deviceType != -1 ? WatchUtils.modelIdToKey.get(deviceType) : WatchUtils.modelIdToKey.get(0));
        // Orders by updatedAt, newest first, so the 70-row cap keeps the most recently updated
        // faces.
        query.orderByDescending("updatedAt");
        query.findInBackground((list, e) -> {
            if (null == e) {

                // Rows are appended to a list created fresh in this onCreate, so it holds only
                // this query's results.
                for (int i = 0; i < list.size(); i++) {

                    SingleViewModel viewModel = new SingleViewModel(list.get(i));
                    watchFaces.add(viewModel);
                    Log.d("parse", "done: " + viewModel.getDateAdded() + " - " + viewModel.getDownloads());
                }

                Log.d("parse", "done: " + watchFaces.size());


                // The adapter is created only after the list is filled, so it starts with every
                // row.
                trendAdapter = new ShowAdapter(this, watchFaces);
                trendRecycler.setAdapter(trendAdapter);
                // An empty result shows the not-found animation and text; any result hides them.
                if (watchFaces.size() == 0) {
                    notFoundAnimation.setVisibility(View.VISIBLE);
                    notFoundText.setVisibility(View.VISIBLE);
                } else {
                    notFoundAnimation.setVisibility(View.GONE);
                    notFoundText.setVisibility(View.GONE);
                }

                // The spinner is hidden only on success; on error it stays visible next to the
                // toast.
                loadingSpinner.setVisibility(View.GONE);

            } else {
                Toast.makeText(TrendingActivity.this, this.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            }
        });

        // The back button behaves exactly like the system back action.
        backButton.setOnClickListener(view -> onBackPressed());
    }
}
