/*
 * Lists custom watch-face templates from the Parse class amazfitGTemplates for the device type
 * saved in the TypeOfWatch preferences, with a bottom-sheet language filter and paid-upgrade
 * dialogs. onCreate restores the language selection from the last saved filter, else from the
 * forLanguage preference, else as empty. It then marks the matching language chips and starts the
 * first query. Chip taps edit selectedLanguages in place, the make-it-same button resets it to the
 * forLanguage list, and the filter button reruns the query with it. onPause saves it, query
 * results go to callback classes that get this activity, and showBuyDialog needs the
 * billingManager that onCreate sets.
 */
package asn.ark.amazfitwatches.activites;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import billing.AdHelper;
import app.billing.BillingManager;
import app.billing.ProModePrefs;
import app.callbacks.CustomWatchFaceLoadCallback;
import app.callbacks.CustomWatchFaceQueryCallback;
import app.callbacks.HalfYearlyOptionClickListener;
import app.callbacks.CustomWatchFacePrimaryTabListener;
import app.callbacks.LanguageLoader;
import app.callbacks.LifetimeOptionClickListener;
import app.callbacks.PaywallClickListener;
import app.callbacks.PaywallDismissListener;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.LanguageModel;
import asn.ark.amazfitwatches.models.SingleViewModel;

import adapters.CustomWatchFaceAdapter;
import adapters.LanguageAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import com.google.gson.Gson;

public class CustomWatchFace extends AppCompatActivity implements View.OnClickListener {


    /**
     * Gson type for ArrayList<String>, set in onCreate and used to parse the stored language
     * lists; it is null until then.
     */
    public Type listType;
    /**
     * Device id used when TypeOfWatch holds no device entry; it equals deviceType's starting
     * value.
     */
    public static final int UNSET = 0;
    public Gson gson;
    /**
     * The Saving preference file, which holds forLanguage and forLanguageInFilter. It is assigned
     * in onCreate after the filter listeners are registered, but before any of them can run.
     */
    public SharedPreferences prefs;
    /**
     * unlockDialog is built once in onCreate; offerDialog is rebuilt by every showBuyDialog call.
     */
    public AlertDialog unlockDialog, offerDialog;
    public BillingManager billingManager;
    public AlertDialog.Builder dialogBuilder;
    public int selectedTab = 0;
    public View filterSheetView;
    public SpinKitView loadingView;
    public ArrayList<SingleViewModel> watchFaces;
    public LanguageAdapter languageAdapter;
    /**
     * Language chips shown in the filter sheet; their selected flags follow selectedLanguages.
     */
    public ArrayList<LanguageModel> languages;
    /**
     * Language keys chosen in the filter, matched against LanguageModel.data. It can also hold
     * Multi, which onCreate and the filter button add when a real language is chosen.
     */
    public ArrayList<String> selectedLanguages;
    public RecyclerView languageRecycler;
    public FloatingActionButton filterButton;
    /**
     * Its content view is set on each open by onClick; onCreate only fills filterSheetView.
     */
    public BottomSheetDialog filterSheet;

    /**
     * Builds and shows a new offer dialog on each call, replacing dialogBuilder and offerDialog.
     * It reads face.billingManager, so it must not run before onCreate has set it. Each plan row
     * gets the other two rows and the description so that its listener can switch between plans.
     */
    public static void showBuyDialog(CustomWatchFace face) {
        // A fresh builder, so after this call the field no longer refers to the one onCreate used
        // for unlockDialog.
        face.dialogBuilder = new AlertDialog.Builder(face);
        // Each new dialog opens on the monthly plan, as its layout shows.
        face.selectedTab = 0;
        View view = face.getLayoutInflater().inflate(R.layout.layout_buy_option_pager_screen, null);

        Button unlockButton = view.findViewById(R.id.buy_option_onboarding);
        Button cancelButton = view.findViewById(R.id.cancel_option_onboarding);
        ImageView backButton = view.findViewById(R.id.back_in_view_pager);
        LinearLayout monthlyOption = view.findViewById(R.id.monthly_offer);
        LinearLayout halfYearlyOption = view.findViewById(R.id.half_yearly_offer);
        LinearLayout lifetimeOption = view.findViewById(R.id.lifetime_offer);

        TextView description = view.findViewById(R.id.plan_description);
        TextView firstMonthlyPrice = view.findViewById(R.id.monthly_offer_price);
        TextView monthlyPrice = view.findViewById(R.id.monthly_offer_price_monthly);
        TextView firstHalfYearlyPrice = view.findViewById(R.id.half_yearly_offer_price);
        TextView halfYearlyPrice = view.findViewById(R.id.half_yearly_offer_price_monthly);
        TextView lifetimePrice = view.findViewById(R.id.lifetime_offer_price);
        firstMonthlyPrice.setText(face.billingManager.getMonthlyPrice());
        firstHalfYearlyPrice.setText(face.billingManager.getHalfYearlyPrice());
        lifetimePrice.setText(face.billingManager.getLifetimePrice());
        monthlyOption.setOnClickListener(new CustomWatchFacePrimaryTabListener(face,monthlyOption,lifetimeOption,halfYearlyOption,description));
        halfYearlyOption.setOnClickListener(new HalfYearlyOptionClickListener(face,halfYearlyOption,monthlyOption,lifetimeOption,description));
        lifetimeOption.setOnClickListener(new LifetimeOptionClickListener(face,lifetimeOption,monthlyOption,halfYearlyOption,description));

        // Only the unlock and back controls stay visible in the offer dialog.
        cancelButton.setVisibility(View.GONE);
        // Unlock goes to the paywall listener and back to the dismiss listener, and each of them
        // holds the activity.
        unlockButton.setOnClickListener(new PaywallClickListener(face));
        backButton.setOnClickListener(new PaywallDismissListener(face));

        face.dialogBuilder.setView(view);
        face.offerDialog = face.dialogBuilder.create();

        // Both window settings are applied before show, so the first appearance uses the animation
        // and the transparent background leaves only the layout's own drawing.
        face.offerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        face.offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        face.offerDialog.show();

    }

    public final String logTag = "CustomWatchFaceShowAD";
    public FrameLayout nativeAdContainer;
    /**
     * Device id from TypeOfWatch, read late in onCreate. The filter button reads it only on click,
     * so it sees the stored value.
     */
    public int deviceType = 0;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_watch_face);
        AdHelper helper = new AdHelper(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        billingManager = new BillingManager(this);
        nativeAdContainer = findViewById(R.id.native_ad);
        filterButton = findViewById(R.id.filter_in_custom_activity);
        backButton = findViewById(R.id.backButtonCustom);
        loadingView = findViewById(R.id.spin_kit_in_Custom);
        watchRecycler = findViewById(R.id.customWatchRecycler);
        // This builder makes unlockDialog further down; showBuyDialog later replaces the field.
        dialogBuilder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.unlock_custom_watch_faces_layout, null);
        Button unlockButton = view.findViewById(R.id.buy_custom_watches_button);
        Button removeAdsButton = view.findViewById(R.id.cancel_custom_watches_button);

        filterSheet = new BottomSheetDialog(CustomWatchFace.this);
        filterSheet  = new BottomSheetDialog(CustomWatchFace.this);
        // The sheet opens fully expanded instead of peeking.
        filterSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        filterSheetView = LayoutInflater.from(CustomWatchFace.this).inflate(R.layout.bottomsheet_filter, null);
        languageRecycler = filterSheetView.findViewById(R.id.langauage_recyclerView);

        // This screen filters only by language, so the other filter sections are hidden.
        filterSheetView.findViewById(R.id.watch_type_in_filter_sheet).setVisibility(View.GONE);
        filterSheetView.findViewById(R.id.tags_in_filter_sheet).setVisibility(View.GONE);
        filterSheetView.findViewById(R.id.language_compatibility_in_filter_sheet).setVisibility(View.GONE);
        // The make-it-same button starts visible; it hides after a reset and reappears on any chip
        // change.
        filterSheetView.findViewById(R.id.make_it_same_custom_activity).setVisibility(View.VISIBLE);
        filterSheetView.findViewById(R.id.filter_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same list object as selectedLanguages, not a copy. The Multi added
                // below therefore also goes into selectedLanguages and is saved by onPause.
                ArrayList<String> languages = selectedLanguages;
                Log.d(logTag, "makeAQueryNew: called");
                ParseQuery<ParseObject> positionQuery = ParseQuery.getQuery("amazfitGTemplates");

                loadingView.setVisibility(View.VISIBLE);

                // Higher position values come first, ties are broken by later createdAt, and at
                // most 100 rows are returned.
                positionQuery.orderByDescending("position");
                positionQuery.addDescendingOrder("createdAt");

                positionQuery.setLimit(100);

                // Maps the stored device id to its watch_type key; deviceType was read in onCreate
                // before any click can happen.
                positionQuery.whereEqualTo("watch_type", WatchUtils.modelIdToKey.get(deviceType));

                Log.d(logTag, "makeAQueryNew: " + languages.size());
                // Multi is added only when a real language is present, so selecting nothing or
                // only Multi leaves the query unfiltered. For example, [English] becomes [English,
                // Multi] and matches rows of either language.
                if (hasRealLanguage(languages)) {
                    languages.add("Multi");
                    positionQuery.whereContainedIn("language", languages);
                }
                // The load callback gets the language list as well as the activity.
                positionQuery.findInBackground(new CustomWatchFaceLoadCallback(CustomWatchFace.this,languages));

                // Dismissed at once because findInBackground returns before results arrive; the
                // spinner shown above covers the wait.
                filterSheet.dismiss();

            }
        });
        filterSheetView.findViewById(R.id.close_filter_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterSheet.dismiss();
            }
        });
        filterSheetView.findViewById(R.id.make_it_same_custom_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides itself because the selection now matches forLanguage again.
                filterSheetView.findViewById(R.id.make_it_same_custom_activity).setVisibility(View.GONE);
                Toast.makeText(CustomWatchFace.this, "Same now", Toast.LENGTH_SHORT).show();
                selectedLanguages.clear();
                // A missing forLanguage reads as an empty list, so a reset then unchecks every
                // chip. The cast gives the diamond a Collection<String> to copy.
                ArrayList<String> preSelectedLanguages = new ArrayList<>((Collection<String>) gson.fromJson(prefs.getString("forLanguage", "[]"), listType));
                selectedLanguages.addAll(preSelectedLanguages);

                // All flags are cleared first so chips from the earlier selection go off, then
                // only those in the reset list are set again.
                for (LanguageModel singleLanguageModel : languages) {
                    singleLanguageModel.setSelected(false);
                }

                for (LanguageModel singleLanguageModel : languages) {
                    if (selectedLanguages.contains(singleLanguageModel.data)) {
                        Log.d(logTag, "onClick: " + singleLanguageModel.data);
                        singleLanguageModel.setSelected(true);
                    }
                }
                // Redraws all chips with the new flags.
                languageAdapter.notifyDataSetChanged();
            }
        });
        prefs = getSharedPreferences("Saving", MODE_PRIVATE);
        gson = new Gson();
        // Selection priority is the list onPause saved under forLanguageInFilter, then
        // forLanguage, then an empty list.
        String saved = prefs.getString("forLanguageInFilter", "");
        listType = new StringListTypeToken().getType();
        new IntegerListTypeToken();

        if (saved.length() == 0) {
            if (prefs.getString("forLanguage", "").length() == 0){
                selectedLanguages = new ArrayList<>();
            }
            else {
                ArrayList<String> preSelectedLanguages = gson.fromJson(prefs.getString("forLanguage", ""), listType);
                selectedLanguages = new ArrayList<>(preSelectedLanguages);
            }

        } else {
            selectedLanguages = gson.fromJson(saved, listType);
        }
        Log.d("saving", "onCreate: "+ selectedLanguages);
        watchFaces = new ArrayList<>();
        languages = new ArrayList<>();
        // Chip order in the sheet follows the order of these calls.
        LanguageLoader.addLanguage("Chinese","Chinese", languages);
        LanguageLoader.addLanguage("Czech","Czech", languages);
        LanguageLoader.addLanguage("English","English", languages);
        LanguageLoader.addLanguage("French","français", languages);
        LanguageLoader.addLanguage("Italian","italiano", languages);
        LanguageLoader.addLanguage("Indonesian","Indonesian", languages);
        LanguageLoader.addLanguage("Polish","Polskie", languages);
        LanguageLoader.addLanguage("Portuguese","Portugese", languages);
        LanguageLoader.addLanguage("Russian","русский", languages);
        LanguageLoader.addLanguage("Spanish","español", languages);
        LanguageLoader.addLanguage("Turkish","Türk", languages);
        LanguageLoader.addLanguage("German","Deutsche", languages);
        LanguageLoader.addLanguage("Ukrainian","Ukrainian", languages);
        LanguageLoader.addLanguage("Vietnamese","Vietnamese", languages);
        // Pre-checks each chip whose data is in the restored selection.
        for (LanguageModel singleLanguageModel : languages){
            if (selectedLanguages.contains(singleLanguageModel.data)){
                singleLanguageModel.setSelected(true);
            }
        }

        // Chips flow left to right, wrap onto new rows and pack to the start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(CustomWatchFace.this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);

        languageRecycler.setLayoutManager(flexboxLayoutManager);

        languageAdapter = new LanguageAdapter(CustomWatchFace.this, languages, new LanguageAdapter.LanguageSelectionListener() {

            @Override
            public void onItemUnchecked(LanguageModel singleLanguageModel) {
                // Any change may leave the selection different from forLanguage, so the reset
                // button shows again.
                filterSheetView.findViewById(R.id.make_it_same_custom_activity).setVisibility(View.VISIBLE);
                // Removes only the first equal entry.
                selectedLanguages.remove(singleLanguageModel.data);
                Log.d("test123", "onItemCheck: " + selectedLanguages.size());
                for (String x : selectedLanguages) {
                    Log.d("test123", "onItemCheck: " + x);
                }

            }

            @Override
            public void onItemChecked(LanguageModel singleLanguageModel) {
                filterSheetView.findViewById(R.id.make_it_same_custom_activity).setVisibility(View.VISIBLE);
                // The contains check keeps a language from being added twice by repeated checks.
                if (!selectedLanguages.contains(singleLanguageModel.data)) {
                    selectedLanguages.add(singleLanguageModel.data);
                }
                Log.d("test123", "onItemCheck: " + selectedLanguages.size());
                for (String x : selectedLanguages) {
                    Log.d("test123", "onItemCheck: " + x);
                }

            }
        });
        languageRecycler.setAdapter(languageAdapter);
        dialogBuilder.setView(view);
        // The unlock dialog gets the same window animation and transparent background that
        // showBuyDialog applies.
        unlockDialog = dialogBuilder.create();
        unlockDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        unlockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unlockDialog is not dismissed here; the plan dialog opens as a separate dialog.
                showBuyDialog(CustomWatchFace.this);
            }
        });
        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockDialog.dismiss();
            }
        });

        // Two-column grid for the template list.
        RecyclerView.LayoutManager layoutManager = new CustomGridLayoutManager(this, 2);
        watchRecycler.setLayoutManager(layoutManager);

        watchFaces = new ArrayList<>();

        SharedPreferences preferences = getSharedPreferences("TypeOfWatch", MODE_PRIVATE);
        // With no stored device, UNSET (0) is used for the watch_type lookup.
        deviceType = preferences.getInt("device", UNSET);
        Log.d(logTag, "onCreate: " + deviceType);
        ParseQuery<ParseObject> positionQuery = ParseQuery.getQuery("amazfitGTemplates");
        positionQuery.orderByDescending("position");
        positionQuery.addDescendingOrder("createdAt");
        positionQuery.setLimit(100);
        positionQuery.whereEqualTo("watch_type", WatchUtils.modelIdToKey.get(deviceType));

        // Same Multi rule as the filter button. Here Multi goes straight into selectedLanguages,
        // so onPause saves it too; a saved Multi is not added again on the next start.
        if (hasRealLanguage(selectedLanguages)) {
            if (!selectedLanguages.contains("Multi")) selectedLanguages.add("Multi");
            positionQuery.whereContainedIn("language", selectedLanguages);
        }
        // The first load uses a different callback class from the filter button and passes no
        // language list.
        positionQuery.findInBackground(new CustomWatchFaceQueryCallback(CustomWatchFace.this));
        // onBackPressed does not return from onCreate, so the query already started, the ad setup
        // and the listeners below still go ahead when offline.
        if (!WatchUtils.isNetworkConnected(this)) {
            Toast toast = Toast.makeText(this, getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_SHORT);
            toast.show();
            onBackPressed();
        }

        // Pro users get no native ad. Otherwise a cached ad is shown or a new one is loaded,
        // depending on WatchUtils.nativeAd.
        if (ProModePrefs.isProMode(this)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else if (WatchUtils.nativeAd) {
            helper.showCachedAd();
        } else {
            helper.loadAd();
        }
        // Both buttons share the activity's onClick, which tells them apart by view id.
        CustomWatchFace.this.backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    /**
     * True only when the list is non-null, non-empty and has at least one entry other than Multi,
     * compared ignoring case. For example, null, [] and [multi] give false, while [Multi, German]
     * gives true. Both queries use it to decide whether to filter by language at all.
     */
    public static boolean hasRealLanguage(ArrayList<String> selectedLanguages) {
        if (selectedLanguages == null) {
            return false;
        }
        if (selectedLanguages.size() == 0) {
            return false;
        }
        for (String x : selectedLanguages) {
            if (!x.equalsIgnoreCase("multi")) {
                return true;
            }
        }
        return false;
    }

    public ImageView backButton;

    public RecyclerView watchRecycler;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButtonCustom) {
            onBackPressed();
        }else if (v.getId() == R.id.filter_in_custom_activity){
            // The same filterSheetView is set as content on every open. setCancelable(false) stops
            // outside taps and the back key from closing it, so the close and filter buttons are
            // the ways out.
            filterSheet.setContentView(filterSheetView);
            filterSheet.setCancelable(false);
            filterSheet.show();
        }
    }

    public SingleViewModel selectedWatchFace;


    public CustomWatchFaceAdapter adapter;

    /**
     * Saves selectedLanguages, including any Multi added by a query, under forLanguageInFilter,
     * which onCreate reads first on the next start; apply writes asynchronously.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.d("test123", "onPause: called");
        prefs = getSharedPreferences("Saving", MODE_PRIVATE);
        gson = new Gson();
        String json = gson.toJson(selectedLanguages);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("forLanguageInFilter", json);
        editor.apply();
    }
}
