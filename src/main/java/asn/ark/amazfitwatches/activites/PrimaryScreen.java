/*
 * Shows watch faces for the saved watch model in a two-column grid, fetched thirty at a time from
 * the Parse class amazfitGT. Language, tag, analog/digital, compatibility and sort filters live in
 * fields. They are restored from the "Saving" preferences in onCreate and written back in onStop.
 * makeAQueryNew replaces the grid from the current skip offset, while the scroll listener builds
 * the same query for the next page and passes rows to PrimaryScreenQueryCallback; both advance
 * skip by 30 as soon as a query is built. onCreate also asks for a model on first run, shows each
 * announcement channel once, sets up native ads and may request an in-app review.
 */
package asn.ark.amazfitwatches.activites;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.billing.AdController;
import app.billing.BillingManager;
import app.billing.NoOpCallback;
import app.billing.ProModePrefs;
import app.callbacks.BottomNavListener;
import app.callbacks.PrimaryDialogCustomWatchFaceListener;
import app.callbacks.LanguageLoader;
import app.callbacks.PrimaryDialogCloseListener;
import app.callbacks.PrimaryDialogDismissListener;
import app.callbacks.PrimaryScreenQueryCallback;
import app.callbacks.TaskContinuation;
import com.google.gson.Gson;
import app.util.Dispatcher;
import app.watch.WatchUtils;

import adapters.LanguageAdapter;
import adapters.PrimaryScreenAdapter;
import adapters.PrimaryScreenTagAdapter;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.CustomGridLayoutManager;
import asn.ark.amazfitwatches.models.LanguageModel;
import asn.ark.amazfitwatches.models.Messages;
import asn.ark.amazfitwatches.models.SingleViewModel;
import asn.ark.amazfitwatches.models.TagModel;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.FindCallback;
import com.parse.ManifestInfo;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.PlayLogger;

import review.RequestReviewRunnable;
import review.ReviewClient;
import review.ReviewUnavailableException;

import service.ReviewService;
import service.ServiceConnector;

import support.TaskSource;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskExecutors;

public class PrimaryScreen extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView, languageRecyclerView, tagsRecyclerView;

    public ArrayList<SingleViewModel> watchFaces;

    public PrimaryScreenAdapter adapter;

    public View sortSheetView, filterSheetView, helpSheetView;

    public SpinKitView spinKitView;

    /**
     * Selects the order in both query builders: 0 sorts by updatedAt ascending, 1 by createdAt
     * descending, and any other value by downloads descending.
     */
    public int sortType = 0;
    /**
     * Lets the first empty result pass silently: the first time watchFaces is found empty, the
     * not-found views stay hidden and this flag clears, so only later empty results show them.
     */
    public boolean firstLoad = true;
    public TextView yourDeviceText;

    // BottomSheetDialog
    public BottomSheetDialog bottomSheetDialog, secondBottomSheetDialog;
    /**
     * device is the chosen model: -1 until one is saved under "device" in the TypeOfWatch
     * preferences, otherwise 0 to 3, matching the four layouts in showSelectWatchDialog.
     * selectedWatchType holds the pending pick inside that dialog.
     */
    public int device = -1, counter = 0, selectedWatchType = 0;
    // for language filter
    public ArrayList<LanguageModel> languageModels;

    // for tags filter
    public ArrayList<TagModel> tagModels;

    /**
     * Tag names are stored without prefix: each selected tag adds a whereExists on "tags_" plus
     * the name, and each rejected one adds a whereDoesNotExist. selectedLanguages is matched
     * against the language column.
     */
    public ArrayList<String> rejectedTags, selectedLanguages, selectedTags;

    public ChipGroup watchTypeGroup, sortGroup;

    public Chip analogChip, digitalChip, downloadsSortChip;
    /**
     * skip is the offset for the next query. It grows by 30 every time a query is built, before
     * any result comes back. previousTotal is the item count seen when paging last resumed; it
     * starts at 1, the builder card, so the card alone does not request a page.
     */
    public int skip = 0, previousTotal = 1, firstVisibleItem, visibleItemCount, totalItemCount;
    public Messages messages;

    /**
     * loading stays true from the moment a page query is fired until the scroll listener sees the
     * item count rise above previousTotal, so no further page is requested before the count has
     * grown.
     */
    public boolean analogSelected, digitalSelected, loading = true;
    /**
     * Number of items left past the visible window at which the next page is requested.
     */
    public final int visibleThreshold = 20;
    /**
     * Holds chip view ids, not type codes: a single id equal to analogChip's id means analog, any
     * other single id means digital, and two or more ids require both tags.
     */
    public ArrayList<Integer> selectedTypeIds;

    public SwipeRefreshLayout swipeRefreshLayout;

    public FrameLayout nativeAdFrame;

    public LottieAnimationView notFoundLottie;

    public AlertDialog.Builder builder;
    /**
     * Holds whichever dialog was created last, the announcement dialog or the watch-model picker;
     * onCreate never creates both, since they sit on opposite branches of the device check.
     */
    public AlertDialog onlyAlertDialog ;

    public TextView notFoundText;
    public BottomNavigationView bottomNavigationView;
    public SharedPreferences watchTypePrefs;

    public SwitchMaterial compatibleSwitch;

    public BillingManager billingManager;
    /**
     * The plan chosen on the remove-ads paywall: 0 monthly, 1 half-yearly, 2 lifetime.
     */
    public int selectedTab = 0;



    public FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PrimaryScreenTest", "onCreate: stopwatch part 2");
        setContentView(R.layout.activity_primary_screen);
        AdController adController = new AdController(PrimaryScreen.this);
        fd_2.m(PrimaryScreen.this, new NoOpCallback());
        billingManager = new BillingManager(PrimaryScreen.this);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        RelativeLayout linearLayout = findViewById(R.id.relative);
        spinKitView = findViewById(R.id.spin_kit_in_primary);
        TextView adText = findViewById(R.id.adTextViewInPrimaryScreen);

        swipeRefreshLayout = findViewById(R.id.swiper);
        notFoundLottie = findViewById(R.id.notFoundLottie);
        nativeAdFrame = findViewById(R.id.native_ad);
        notFoundText = findViewById(R.id.notFoundText);
        // The three sheet layouts are inflated once with no parent so their views can be looked up
        // here before any sheet is shown; the watch dialog later writes into helpSheetView's
        // your_device text.
        sortSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_sort, null);
        filterSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_filter, null);
        helpSheetView = LayoutInflater.from(this).inflate(R.layout.help_bottom_sheet, null);
        yourDeviceText = helpSheetView.findViewById(R.id.your_device);



        RadioGroup radioGroup = sortSheetView.findViewById(R.id.radioGroup);
        RadioButton date, random, downloads;

        date = sortSheetView.findViewById(R.id.sort_by_date);
        random = sortSheetView.findViewById(R.id.sort_by_random);
        downloads = sortSheetView.findViewById(R.id.sort_by_downloads);

        languageRecyclerView = filterSheetView.findViewById(R.id.langauage_recyclerView);
        tagsRecyclerView = filterSheetView.findViewById(R.id.tags_recyclerView);
        sortGroup = filterSheetView.findViewById(R.id.sort_group);
        watchTypeGroup = filterSheetView.findViewById(R.id.watchtypegroup);

        analogChip = filterSheetView.findViewById(R.id.analogChipFilter);
        digitalChip = filterSheetView.findViewById(R.id.digitalChipFilter);

        Chip sortByDate;

        sortByDate = filterSheetView.findViewById(R.id.date_sort);

        downloadsSortChip = filterSheetView.findViewById(R.id.downloads_sort);


        compatibleSwitch = filterSheetView.findViewById(R.id.compatible_switch);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        bottomNavigationView.setBackground(null);
        // Item 1 of the bottom bar is disabled, so it cannot be selected through
        // BottomNavListener.
        bottomNavigationView.getMenu().getItem(1).setEnabled(false);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(PrimaryScreen.this));

        Log.d("hahaha", "onCreate: " + ManifestInfo.getIconId());



        // sharedPref for saving old message version

        SharedPreferences sharedPreferences = getSharedPreferences("channel",
                MODE_PRIVATE);

        // Channel of the last announcement shown; a message is displayed only when its channel
        // differs, and the new channel is stored right after showing it, so each channel appears
        // once.
        int oldChannel = sharedPreferences.getInt("channel", 0);
        messages = WatchUtils.findMessagesForCurrentVersion();
        watchTypePrefs = this.getSharedPreferences("TypeOfWatch", Context.MODE_PRIVATE);
        device = watchTypePrefs.getInt("device", -1);
        // With no model saved, the non-cancelable picker opens instead of the announcement dialog,
        // so a first run never sees both.
        if (device == -1) {
            showSelectWatchDialog();
        } else {


            String message;
            Log.d("PrimaryScreenTest", "onCreate: messages called");
            // The null and empty checks skip the dialog when there is no message text for this
            // version.
            if (messages != null && messages.getMessage().length() > 0 && messages.getChannel() != oldChannel) {

                builder = new AlertDialog.Builder(this);
                @SuppressLint("InflateParams")
                View view = getLayoutInflater().inflate(R.layout.custom_dialog_box, null);

                Button b1 = view.findViewById(R.id.okayDialog), b2 = view.findViewById(R.id.makeCustomWatchFaceInDialog), b3 = view.findViewById(R.id.cancelInDialog);
                TextView title, body, englishOnly;
                title = view.findViewById(R.id.titleOfDialog);
                body = view.findViewById(R.id.bodyOfDialog);
                englishOnly = view.findViewById(R.id.englishOnly);

                title.setText(getResources().getString(R.string.title_of_dialog));

                // Three announcement texts are recognized by their exact English wording and
                // swapped for localized resources; any other text, including a slightly reworded
                // one, is shown as it stands.
                if (messages.getMessage().equals("If you like our app please spare a few seconds to rate our app. It will help us a lot.")) {
                    message = getResources().getString(R.string.message_for_stars);
                    body.setText(message);
                } else if (messages.getMessage().equals("Try remove ads feature for better user experience, getting an ad free environment and supporting us with the cost of servers and CDNs.")) {
                    message = getResources().getString(R.string.message_for_remove_ads);
                    body.setText(message);

                } else if (messages.getMessage().equals("You can make custom watches from provided templates now. Do check it out in menu.")) {
                    message = getResources().getString(R.string.message_for_custom_templates);
                    body.setText(message);
                    // The custom-templates announcement hides Okay and shows the cancel and
                    // custom-watch-face buttons in its place.
                    b3.setVisibility(View.VISIBLE);
                    b2.setVisibility(View.VISIBLE);
                    b1.setVisibility(View.GONE);

                } else {
                    message = messages.getMessage();
                    body.setText(message);
                }




                englishOnly.setVisibility(View.GONE);
                builder.setView(view);
                onlyAlertDialog = builder.create();
                // The entry animation and transparent background are set on the built dialog's
                // window before show(), so only the custom layout's own shape is visible.
                onlyAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                onlyAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                onlyAlertDialog.show();

                b1.setOnClickListener(new PrimaryDialogDismissListener(PrimaryScreen.this));
                b3.setOnClickListener(new PrimaryDialogCloseListener(PrimaryScreen.this));
                b2.setOnClickListener(new PrimaryDialogCustomWatchFaceListener(PrimaryScreen.this));


                SharedPreferences.Editor editon = sharedPreferences.edit();
                editon.putInt("channel", messages.getChannel());
                editon.apply();


            }
        }


        // Pro users get the native ad frame collapsed to zero size. Other users get showCachedAd
        // when WatchUtils.nativeAd is set and loadAd otherwise.
        if (ProModePrefs.isProMode(this)) {
            nativeAdFrame.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


        } else {
            if(WatchUtils.nativeAd){
                adController.showCachedAd();
            }else{
                adController.loadAd();
            }

        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging: skip returns to 0 and previousTotal to the lone
                // builder card, then the first page replaces the grid using the current filters.
                skip = 0;
                previousTotal = 1;
                makeAQueryNew(selectedLanguages, selectedTypeIds, selectedTags, rejectedTags);
            }
        });


        // shared Pref for language filter
        SharedPreferences sharedPreferences1 = getSharedPreferences("Saving", Context.MODE_PRIVATE);

        Gson converter1 = new Gson();

        // Missing keys default to an empty string, which becomes an empty list below instead of
        // being handed to Gson.
        String t1 = sharedPreferences1.getString("forRejects", ""),
                t2 = sharedPreferences1.getString("forLanguage", ""),
                t3 = sharedPreferences1.getString("forTags", ""),
                t5 = sharedPreferences1.getString("ids", "");
        analogSelected = sharedPreferences1.getBoolean("analog", false);
        digitalSelected = sharedPreferences1.getBoolean("digital", false);
        Log.d("saving", "onCreate: " + analogSelected + " " + digitalSelected);
        // Gson needs these token subclasses to know the list element types at runtime; with a raw
        // ArrayList type it would build Double values for the saved ids.
        Type type1 = new StringListToken().getType();
        Type type2 = new IntegerListToken().getType();
        selectedTypeIds = t1.length() == 0 ? new ArrayList<>() : converter1.fromJson(t5, type2);
        rejectedTags = t1.length() == 0 ? new ArrayList<>() : converter1.fromJson(t1, type1);
        selectedLanguages = t2.length() == 0 ? new ArrayList<>() : converter1.fromJson(t2, type1);
        Log.d("saving", "onCreate: " + selectedLanguages);
        selectedTags = t3.length() == 0 ? new ArrayList<>() : converter1.fromJson(t3, type1);


        watchFaces = new ArrayList<>();

        languageModels = new ArrayList<>();

        tagModels = new ArrayList<>();

        LanguageLoader.addLanguage("Chinese", "Chinese", languageModels);
        LanguageLoader.addLanguage("Czech", "Czech", languageModels);
        LanguageLoader.addLanguage("English", "English", languageModels);
        LanguageLoader.addLanguage("French", "français", languageModels);
        LanguageLoader.addLanguage("Italian", "italiano", languageModels);
        LanguageLoader.addLanguage("Indonesian", "Indonesian", languageModels);

        LanguageLoader.addLanguage("Polish", "Polskie", languageModels);
        LanguageLoader.addLanguage("Portuguese", "Portugese", languageModels);
        LanguageLoader.addLanguage("Russian", "русский", languageModels);
        LanguageLoader.addLanguage("Spanish", "español", languageModels);

        LanguageLoader.addLanguage("Turkish", "Türk", languageModels);
        LanguageLoader.addLanguage("German", "Deutsche", languageModels);
        LanguageLoader.addLanguage("Ukrainian", "Ukrainian", languageModels);
        LanguageLoader.addLanguage("Vietnamese", "Vietnamese", languageModels);




        // Restores checked state by comparing each model's data with the saved language strings; a
        // saved value that no model carries stays in the filter but shows no checked chip.
        for (LanguageModel data : languageModels) {
            if (selectedLanguages.contains(data.data)) {
                data.setSelected(true);
            }
        }


        // Wrapping, left-aligned rows lay the language chips out as a flowing block instead of one
        // scrolling line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(PrimaryScreen.this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);

        languageRecyclerView.setLayoutManager(layoutManager);
        LanguageAdapter languageAdapter = new LanguageAdapter(PrimaryScreen.this, languageModels, new LanguageAdapter.LanguageSelectionListener() {
            @Override
            public void onItemChecked(LanguageModel model) {
                // The contains check keeps duplicates out, so the single remove on uncheck, which
                // drops only the first match, clears the language fully.
                if (!selectedLanguages.contains(model.data)) {
                    selectedLanguages.add(model.data);
                }
                Log.d("test123", "onItemCheck: " + selectedLanguages.size());

                for (String s : selectedLanguages) {
                    Log.d("test123", "onItemCheck: " + s);
                }
            }

            @Override
            public void onItemUnchecked(LanguageModel model) {
                selectedLanguages.remove(model.data);
                for (String s : selectedLanguages) {
                    Log.d("test123", "onItemCheck: " + s);
                }
            }
        });

        languageRecyclerView.setAdapter(languageAdapter);


        // Selected tags reach the queries as "tags_" plus the model's data, for example heart_rate
        // becomes tags_heart_rate.
        tagModels.add(new TagModel("animation", getResources().getString(R.string.animation)));
        tagModels.add(new TagModel("battery", getResources().getString(R.string.battery)));
        tagModels.add(new TagModel("calories", getResources().getString(R.string.calories)));
        tagModels.add(new TagModel("distance", getResources().getString(R.string.distance)));
        tagModels.add(new TagModel("heart_rate", getResources().getString(R.string.heart_rate)));
        tagModels.add(new TagModel("pai", getResources().getString(R.string.pai)));
        tagModels.add(new TagModel("steps", getResources().getString(R.string.steps)));
        tagModels.add(new TagModel("weather", getResources().getString(R.string.weather)));
        tagModels.add(new TagModel("week", getResources().getString(R.string.week)));


        for (TagModel data : tagModels) {
            if (selectedTags.contains(data.data)) {
                data.setSelected(true);

            }
        }

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(PrimaryScreen.this);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager2.setAlignItems(AlignItems.FLEX_START);

        tagsRecyclerView.setLayoutManager(layoutManager2);

        // Same add-once, remove-on-uncheck bookkeeping as the language list, but writing into
        // selectedTags; rejectedTags is not touched here.
        PrimaryScreenTagAdapter tagAdapter = new PrimaryScreenTagAdapter(PrimaryScreen.this, tagModels, new PrimaryScreenTagListener(PrimaryScreen.this) {
            @Override
            public void onItemChecked(TagModel tagModel) {

                if (!selectedTags.contains(tagModel.data)) {
                    selectedTags.add(tagModel.data);
                }
            }

            @Override
            public void onItemUnchecked(TagModel tagModel) {
                selectedTags.remove(tagModel.data);
            }
        });
        tagsRecyclerView.setAdapter(tagAdapter);
        BottomSheetDialog dialog = new BottomSheetDialog(PrimaryScreen.this);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // Both sheet dialogs are built once here and have their behavior set to expanded before
        // any content is attached.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        secondBottomSheetDialog = new BottomSheetDialog(this);
        secondBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        recyclerView = findViewById(R.id.recycler);
        // Two-column grid; the scroll listener reads its item count and first visible position to
        // decide when to page.
        final CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Loads the first page with the restored filters. skip goes from 0 to 30 here, before any
        // result returns, which is why the watch dialog resets it before its own query.
        makeAQueryNew(selectedLanguages, selectedTypeIds, selectedTags, rejectedTags);


        // watchFaces was created empty just above and the query answers in the background, so this
        // normally takes the empty branch with firstLoad true. The not-found views stay hidden and
        // firstLoad clears, letting the callback show them if the result really is empty.
        if (watchFaces.size() == 0) {
            if (!firstLoad) {
                notFoundLottie.setVisibility(View.VISIBLE);
                notFoundText.setVisibility(View.VISIBLE);


            } else {
                firstLoad = false;
                notFoundLottie.setVisibility(View.GONE);
                notFoundText.setVisibility(View.GONE);
            }
        } else {
            notFoundLottie.setVisibility(View.GONE);
            notFoundText.setVisibility(View.GONE);

        }

        // The adapter wraps the same watchFaces list that the query callback clears and refills,
        // so notifyDataSetChanged there is enough to redraw the grid.
        adapter = new PrimaryScreenAdapter(PrimaryScreen.this, watchFaces, new PrimaryScreenBuildListener(this));
        recyclerView.setAdapter(adapter);
        SharedPreferences sharedPreferences2 = getSharedPreferences("times", MODE_PRIVATE);


        // noOfTimes is only read here; once it reaches 5, every launch of this screen starts an
        // in-app review request.
        int timesUsed = sharedPreferences2.getInt("noOfTimes", 0);

        Log.d("checking", "onResume: " + timesUsed);


        if (timesUsed >= 5) {
            Context context = getApplicationContext();

            fd_2.l(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.DONT_KILL_APP);
            // Falls back to the activity itself when the application context is null.
            if (context == null) context = this;
            Dispatcher dispatcher = new Dispatcher(new ReviewClient(context));
            ReviewClient reviewClient = (ReviewClient) dispatcher.first;
            PlayLogger logger = ReviewClient.logger;
            logger.log(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewClient.packageName});
            ServiceConnector<ReviewService> connector = reviewClient.serviceConnector;
            Task requestFlow;
            // Without a connector the request becomes a task already failed with
            // ReviewUnavailableException, so the completion listener below is attached and
            // dispatched on either path.
            if (connector == null) {
                // the review service is only reachable through the official store app
                logger.log(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                ReviewUnavailableException unavailable = new ReviewUnavailableException();
                requestFlow = new Task<>();
                requestFlow.fail(unavailable);
            } else {
                // Otherwise the request runs through the service connector, and the TaskSource's
                // task is the one the listener waits on.
                TaskSource taskSource = new TaskSource(9);
                connector.execute(new RequestReviewRunnable(reviewClient, taskSource, taskSource));
                requestFlow = taskSource.task;
            }

            TaskContinuation continuation = new TaskContinuation(0, this, dispatcher);

            // The listener is queued before dispatch() so it is registered for the task's outcome;
            // TaskContinuation gets the same dispatcher that wrapped the client.
            TaskExecutor listeners = TaskExecutors.DEFAULT;
            CompleteListener listener = new CompleteListener<>(listeners, continuation);
            requestFlow.listenerQueue.add(listener);
            requestFlow.dispatch();
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                // Paging state is recomputed on every scroll event from the grid's live counts.
                visibleItemCount = scrolledView.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();

                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                Log.i("Yaeye!", " " + totalItemCount + " " + previousTotal);
                // A pending page counts as arrived once the item count passes previousTotal, and
                // that count becomes the new baseline, for example 1 rising to 31 after the first
                // thirty rows.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }


                if (!loading) {
                    // Requests the next page when at most visibleThreshold items remain beyond the
                    // visible ones. With 31 items, 6 visible and the first visible at 5, 31 - 6 =
                    // 25 <= 5 + 20, so it fires.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        Log.i("Yaeye!", "end called");
                        // These are the live filter lists, not copies, so the "Multi" entry added
                        // below lands in selectedLanguages itself.
                        final ArrayList<String> languages = selectedLanguages, rejects = rejectedTags;
                        final ArrayList<Integer> typesToSearch = selectedTypeIds;
                        final ArrayList<String> tags = selectedTags;

                        spinKitView.setVisibility(View.VISIBLE);

                        // Builds the same query as makeAQueryNew, skip included, but hands the
                        // results and languages to PrimaryScreenQueryCallback instead of replacing
                        // watchFaces here.
                        ParseQuery<ParseObject> qu = ParseQuery.getQuery("amazfitGT");
                        qu.setLimit(30);

                        qu.whereEqualTo("watch_type", WatchUtils.modelIdToKey.get(device));


                        // The offset is read before being advanced: after the first page skip is
                        // 30, so this page asks for rows 30 to 59 and leaves skip at 60.
                        qu.setSkip(skip);
                        skip = skip + 30;

                        if (sortType == 0) {
                            qu.orderByAscending("updatedAt");
                        } else {
                            qu.orderByDescending(sortType == 1 ? "createdAt" : "downloads");
                        }

                        for (String s : tags) {
                            qu.whereExists("tags_" + s);
                        }

                        for (String s : rejects) {
                            qu.whereDoesNotExist("tags_" + s);
                        }

                        // Also rewrites analogSelected and digitalSelected from the ids, so the
                        // flags saved in onStop follow the last query built.
                        if (typesToSearch.size() > 0) {
                            if (typesToSearch.size() == 1) {
                                if (typesToSearch.get(0) == analogChip.getId()) {
                                    analogSelected = true;
                                    digitalSelected = false;
                                    Log.d("onlytest", "makeAQuery: Analog");
                                    qu.whereExists("tags_analog");
                                } else {
                                    digitalSelected = true;
                                    analogSelected = false;
                                    Log.d("onlytest", "makeAQuery: Digital");
                                    qu.whereExists("tags_digital");

                                }
                            } else {
                                analogSelected = true;
                                digitalSelected = true;
                                // Chained whereExists constraints are combined with AND, so a face
                                // must carry both tags.
                                qu.whereExists("tags_analog").whereExists("tags_digital");

                            }
                        } else {
                            analogSelected = false;
                            digitalSelected = false;
                        }

                        // With the compatible switch on, only the compatibiltiy field is matched
                        // and the language filter is skipped entirely.
                        if (compatibleSwitch.isChecked()) {
                            qu.whereEqualTo("compatibiltiy", "compatible");

                        } else {
                            if (!languages.isEmpty()) {
                                // Appending "Multi" makes the language match also admit rows whose
                                // language is "Multi".
                                languages.add("Multi");
                                qu.whereContainedIn("language", languages);
                            }
                        }


                        qu.findInBackground(new PrimaryScreenQueryCallback(PrimaryScreen.this, languages));
                        // Set right after the background call is issued, so no further page is
                        // requested until the scroll listener sees the item count grow.
                        loading = true;
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView changedView, int newState) {
            }
        });

    }



    /**
     * Opens a non-cancelable picker for the four watch models. Choosing a layout stores its index,
     * 0 to 3, in selectedWatchType. Okay saves that index as device, restarts paging from skip 0
     * and requeries.
     */
    public void showSelectWatchDialog() {
        builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams")
        View myView = getLayoutInflater().inflate(R.layout.custom_dialog_select_watchface, null);
        Button button = myView.findViewById(R.id.okaySelectWatchFaceDialog);
        TextView title = myView.findViewById(R.id.titleOfSelectWatchFaceDialog);
        button.setText(getResources().getString(R.string.okay));
        title.setText(getResources().getString(R.string.select_your_watch_type));
        builder.setView(myView);
        onlyAlertDialog = builder.create();

        onlyAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        onlyAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onlyAlertDialog.setCancelable(false);
        onlyAlertDialog.show();
        RelativeLayout r1 = myView.findViewById(R.id.layout_GTR3),
                r2 = myView.findViewById(R.id.layout_GTR3PRO), r3 = myView.findViewById(R.id.layout_GTS3),
                r4 = myView.findViewById(R.id.layout_GTR4);
        // Each layout highlights itself and clears the other three, so only one border shows at a
        // time.
        r1.setOnClickListener(view -> {
            selectedWatchType = 0;
            r1.setBackgroundResource(R.drawable.ad_border_layout);
            r3.setBackgroundResource(0);
            r2.setBackgroundResource(0);
            r4.setBackgroundResource(0);
        });

        r2.setOnClickListener(view -> {
            selectedWatchType = 1;
            r2.setBackgroundResource(R.drawable.ad_border_layout);
            r3.setBackgroundResource(0);
            r1.setBackgroundResource(0);
            r4.setBackgroundResource(0);

        });

        r3.setOnClickListener(view -> {
            selectedWatchType = 2;
            r3.setBackgroundResource(R.drawable.ad_border_layout);
            r1.setBackgroundResource(0);
            r4.setBackgroundResource(0);
            r2.setBackgroundResource(0);
        });

        r4.setOnClickListener(view -> {
            selectedWatchType = 3;
            r4.setBackgroundResource(R.drawable.ad_border_layout);
            r3.setBackgroundResource(0);
            r1.setBackgroundResource(0);
            r2.setBackgroundResource(0);
        });

        // Preselects the saved model. On first run device is -1, nothing is clicked and
        // selectedWatchType keeps its current value, 0 unless changed, so pressing Okay alone
        // saves model 0.
        if (device == 0) {
            r1.performClick();
        } else if (device == 1) {
            r2.performClick();
        } else if (device == 2) {
            r3.performClick();
        } else if (device == 3) {
            r4.performClick();
        }

        button.setOnClickListener(view -> {
            // Makes the help sheet's custom-watch-face entry visible once a model is confirmed.
            helpSheetView.findViewById(R.id.makeCustomWatchFace).setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = watchTypePrefs.edit();
            Log.d("PrimaryScreenTest", "onClick: " + selectedWatchType);
            // Only 0 to 3 are written; any other selectedWatchType leaves both the preference and
            // device unchanged.
            if (selectedWatchType == 0) {
                editor.putInt("device", 0);
                device = 0;
            } else if (selectedWatchType == 1) {
                editor.putInt("device", 1);
                device = 1;
            } else if (selectedWatchType == 2) {
                editor.putInt("device", 2);
                device = 2;
            } else if (selectedWatchType == 3) {
                editor.putInt("device", 3);
                device = 3;
            }
            // Builds the your_device label from the localized prefix and WatchUtils.modelNames;
            // skipped while device is still -1.
            if (device != -1) {
                String name = getResources().getString(R.string.your_device) + WatchUtils.modelNames.get(device);
                yourDeviceText.setText(name);
            }
            editor.apply();
            // onCreate's query already advanced skip to 30, so both paging values are reset before
            // the first page for the new model is fetched.
            skip = 0;
            previousTotal = 1;

            makeAQueryNew(selectedLanguages, selectedTypeIds, selectedTags, rejectedTags);

            onlyAlertDialog.dismiss();


        });
    }

    /**
     * Persists the filter lists as JSON, plus the analog and digital flags, under the "Saving"
     * keys that onCreate reads back with StringListToken and IntegerListToken.
     */
    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences sharedPreferences = getSharedPreferences("Saving", Context.MODE_PRIVATE);
        Gson converter = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("forLanguage", converter.toJson(selectedLanguages));
        editor.putString("forRejects", converter.toJson(rejectedTags));
        editor.putString("forTags", converter.toJson(selectedTags));
        editor.putString("ids", converter.toJson(selectedTypeIds));
        editor.putBoolean("analog", analogSelected);
        editor.putBoolean("digital", digitalSelected);
        editor.apply();
        Log.d("test123", "onStop: ");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only the first.
        WatchUtils.useFallback = true;


    }


    /**
     * Fetches one page of at most 30 rows at the current skip and replaces watchFaces with it
     * rather than appending. Callers that want the first page reset skip and previousTotal first,
     * as the refresh listener and the watch dialog do.
     */
    public void makeAQueryNew(final ArrayList<String> languages, final ArrayList<Integer> typesToSearch, final ArrayList<String> tags, final ArrayList<String> rejects) {

        Log.d("PrimaryScreenTest", "makeAQueryNew: called");
        ParseQuery<ParseObject> qu = ParseQuery.getQuery("amazfitGT");

        spinKitView.setVisibility(View.VISIBLE);

        qu.setLimit(30);
        qu.setSkip(skip);
        // Advanced when the query is built, not when results return, so a failed query still moves
        // the offset.
        skip = skip + 30;
        qu.whereEqualTo("watch_type", WatchUtils.modelIdToKey.get(device));


        if (sortType == 0) {
            qu.orderByAscending("updatedAt");
        } else {
            qu.orderByDescending(sortType == 1 ? "createdAt" : "downloads");
        }

        for (String s : tags) {
            qu.whereExists("tags_" + s);
        }

        for (String s : rejects) {
            qu.whereDoesNotExist("tags_" + s);
        }

        if (typesToSearch.size() > 0) {
            if (typesToSearch.size() == 1) {
                if (typesToSearch.get(0) == analogChip.getId()) {
                    analogSelected = true;
                    digitalSelected = false;
                    Log.d("onlytest", "makeAQuery: Analog");
                    qu.whereExists("tags_analog");
                } else {
                    digitalSelected = true;
                    analogSelected = false;
                    Log.d("onlytest", "makeAQuery: Digital");
                    qu.whereExists("tags_digital");

                }
            } else {
                analogSelected = true;
                digitalSelected = true;
                qu.whereExists("tags_analog").whereExists("tags_digital");

            }
        } else {
            analogSelected = false;
            digitalSelected = false;
        }

        if (compatibleSwitch.isChecked()) {
            qu.whereEqualTo("compatibiltiy", "compatible");

        } else {
            if (!languages.isEmpty()) {
                // The callback removes every "Multi" entry on both success and failure, so this
                // call does not leave it in selectedLanguages for the next query or for onStop.
                languages.add("Multi");
                qu.whereContainedIn("language", languages);
            }
        }

        qu.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    // Cleared before refilling, so the grid shows only this page.
                    watchFaces.clear();
                    for (int i = 0; i < objects.size(); i++) {
                        SingleViewModel model = new SingleViewModel(objects.get(i));
                        watchFaces.add(model);
                    }
                    languages.removeAll(Collections.singleton("Multi"));
                    if (watchFaces.size() == 0) {
                        if (!firstLoad) {
                            notFoundLottie.setVisibility(View.VISIBLE);
                            notFoundText.setVisibility(View.VISIBLE);

                        } else {
                            firstLoad = false;
                            notFoundLottie.setVisibility(View.GONE);
                            notFoundText.setVisibility(View.GONE);
                        }
                    } else {
                        notFoundLottie.setVisibility(View.GONE);
                        notFoundText.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // Jumps back to the top and resets previousTotal to the builder card, so
                    // paging measures growth from this fresh list.
                    recyclerView.scrollToPosition(0);
                    previousTotal = 1;
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // On error, the ParseException message is shown as a short toast, and
                    // watchFaces and the grid keep their previous contents.
                    Toast.makeText(PrimaryScreen.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    languages.removeAll(Collections.singleton("Multi"));

                }
                // The loading spinner is hidden on both outcomes.
                spinKitView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        // Replaces a null intent with an empty one so super never receives null.
        if (intent == null) {
            intent = new Intent();
        }

        super.startActivityForResult(intent, requestCode);
    }
}
