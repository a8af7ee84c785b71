/*
 * Shows the watch faces the user has liked, whose Parse object ids are kept as a JSON array under
 * the Liked key of the Liked preferences. onCreate sets up views, ads and an empty two-column
 * grid, and shows the not-found views when no id is stored. onStart rereads the ids on every
 * start, so likes changed on other screens appear on return. It then clears the grid and queries
 * the Parse class amazfitGT for those ids, filling a fresh favorites list as results arrive.
 */
package asn.ark.amazfitwatches.activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WatchFaceListAdapter;

import billing.AdHelper;
import app.billing.ProModePrefs;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public class FavoritesScreen extends AppCompatActivity {
    /**
     * Assigned in onCreate; onStart needs it and likedType already set, which the lifecycle order
     * provides.
     */
    public SharedPreferences likedPrefs;
    public RecyclerView favsRecycler;
    public SpinKitView loadingView;
    public ArrayList<SingleViewModel> favorites;
    public LottieAnimationView notFoundAnimation;
    public TextView notFoundText;
    public ImageView backButton;
    public ArrayList<String> likedIds;
    public Type likedType;
    public FrameLayout bannerAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_screen);
        AdHelper helper = new AdHelper(this);
        favsRecycler = findViewById(R.id.favsRecyler);
        loadingView = findViewById(R.id.spin_kit_in_Favs);
        notFoundAnimation = findViewById(R.id.notFoundLottieFavs);
        notFoundText = findViewById(R.id.notFoundTextFavs);
        backButton = findViewById(R.id.backButtonFavs);
        bannerAdContainer = findViewById(R.id.banner_ad);

        // With no connection this screen only shows a toast and stays open.
        if (!WatchUtils.isNetworkConnected(this)){
            Toast toast = Toast.makeText(this, getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_LONG);
            toast.show();
        }

        // Pro users get no banner container; otherwise the cached ad is reused when
        // WatchUtils.nativeAd is set, else a new one is loaded.
        if (ProModePrefs.isProMode(this)){
            bannerAdContainer.setVisibility(View.GONE);
        }else if (WatchUtils.nativeAd) {
            helper.showCachedAd();
        }else {
            helper.loadAd();
        }


        Gson gson = new Gson();
        likedPrefs = getSharedPreferences("Liked", MODE_PRIVATE);
        String saved = likedPrefs.getString("Liked", "");
        likedType = new LikedIdsTypeToken().getType();

        favorites = new ArrayList<>();

        // An empty string means nothing was saved, and it yields an empty list instead of being
        // parsed.
        likedIds = (saved.length() == 0 ? new ArrayList<>() : gson.fromJson(saved, likedType));
        if (likedIds.size() > 0) {
            notFoundAnimation.setVisibility(View.GONE);
            notFoundText.setVisibility(View.GONE);
        } else {
            notFoundAnimation.setVisibility(View.VISIBLE);
            notFoundText.setVisibility(View.VISIBLE);
        }
        Log.d("favs", "onCreate: " + favorites.getClass());
        RecyclerView.LayoutManager layoutManager = new CustomGridLayoutManager(this, 2);
        favsRecycler.setLayoutManager(layoutManager);
        // Starts empty; onStart replaces it with an adapter over its own list.
        WatchFaceListAdapter favoriteListAdapter = new WatchFaceListAdapter(this, favorites);
        favsRecycler.setAdapter(favoriteListAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoritesScreen.this.onBackPressed();
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Shown before the query; the ternary below hides it at once when there are no ids.
        loadingView.setVisibility(View.VISIBLE);

        Gson gson = new Gson();
        String saved = likedPrefs.getString("Liked", "");
        // A new list on each start, so rows from the previous visit are not kept.
        favorites = new ArrayList<>();
        likedIds = (saved.length() == 0 ? new ArrayList<>() : gson.fromJson(saved, likedType));

        ParseQuery<ParseObject> query = ParseQuery.getQuery("amazfitGT");
        query.whereContainedIn("objectId", likedIds);
        // Rows are added to favorites as they arrive. The spinner is hidden once the reply is in;
        // when none of the liked faces is found, the not-found views show.
        query.findInBackground((objects, e) -> {
            if (e == null) {
                for (int i = 0; i < objects.size(); i++) {
                    SingleViewModel favWatch = new SingleViewModel(objects.get(i));
                    Log.d("favs", "onCreate: " + favWatch);
                    favorites.add(favWatch);
                    // A new adapter over the same list is set after each row, so the grid shows
                    // the rows added so far.
                    WatchFaceListAdapter favoriteListAdapter = new WatchFaceListAdapter(this, favorites);
                    favsRecycler.setAdapter(favoriteListAdapter);
                }
                loadingView.setVisibility(View.GONE);
                if (objects.isEmpty()) {
                    notFoundAnimation.setVisibility(View.VISIBLE);
                    notFoundText.setVisibility(View.VISIBLE);
                }

            }else{
                Toast.makeText(FavoritesScreen.this, "SOME ERROR OCCURRED", Toast.LENGTH_LONG).show();
                loadingView.setVisibility(View.GONE);
            }
        });
        ((likedIds.size() > 0) ? notFoundText : loadingView).setVisibility(View.GONE);
        if (likedIds.size() > 0) {
            notFoundAnimation.setVisibility(View.GONE);
        } else {
            notFoundAnimation.setVisibility(View.VISIBLE);
            notFoundText.setVisibility(View.VISIBLE);
        }
        // Points the grid at the new, still empty list right away, which clears the old rows until
        // the callback fills the list.
        WatchFaceListAdapter favoriteListAdapter = new WatchFaceListAdapter(this, favorites);
        favsRecycler.setAdapter(favoriteListAdapter);
    }
}
