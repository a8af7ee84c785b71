/*
 * Shows one watch face that arrives as a serialized SingleViewModel and drives every action on it.
 * onCreate reads the extras, binds facts, tags and favourites, and builds the shared progress and
 * loading dialogs. It then branches on watchMode: "add" waits for two picked files, every other
 * mode loads the preview, and "custom" also builds the editor and fetches the template. Install
 * goes through showOptionsDialog either to direct sync or to handToZepp, which writes
 * watchFileBytes into the companion app's folder and then starts the server count update. The
 * ready flag is set by loadPreview, onActivityResult and the template's onDone as each mode's
 * inputs arrive.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ScanDeviceAdapter;
import adapters.TagAdapter;

import app.billing.ActivityErrorHandler;
import app.billing.BillingManager;
import app.billing.FileNameResponseHandler;
import app.billing.UrlApiRequest;
import app.callbacks.BugReportClickListener;
import app.callbacks.DeleteCustomFilesTask;
import app.callbacks.DirectSyncClickListener;
import app.callbacks.DismissBothClick;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.DownloadCountFetchCallback;
import app.callbacks.DownloadCountLoader;
import app.callbacks.EmailSupportClickListener;
import app.callbacks.ExpandToggleClickListener;
import app.callbacks.FavouriteMenuListener;
import app.callbacks.HalfYearlyTabClick;
import app.callbacks.LanguageChangedCancelListener;
import app.callbacks.LifetimeTabClick;
import app.callbacks.MonthlyTabClickListener;
import app.callbacks.PaywallDismissClickListener;
import app.callbacks.PurchaseClickListener;
import app.callbacks.SaveWeeksClickListener;
import app.callbacks.SingleWatchColorPickerListener;
import app.callbacks.SingleWatchDismissListener;
import app.callbacks.SingleWatchFourthColorListener;
import app.callbacks.SingleWatchSecondColorListener;
import app.callbacks.SingleWatchThirdColorListener;
import app.callbacks.SyncFailureListener;
import app.callbacks.ToggleClickListener;
import app.callbacks.WatchFaceDownloadClick;
import app.callbacks.YoutubeLinkClickListener;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import device.WatchDevice;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One watch face (extra "object"): its preview, facts and tags, favourite, install through the
 * Zepp app, save to phone, direct sync, support mails and the paywall. Extra "from" = "custom"
 * opens a template in the colour and week/month name editor; "add" installs the user's own file
 * and image.
 */
public class SingleWatchFaceActivity extends AppCompatActivity {
    /**
     * Holds the same package name that handToZepp builds its target path under.
     */
    public static String[] miPackages = {"com.huami.watch.hmwatchmanager"};
    /**
     * Folder names below Downloads; amazfitcustom is the one that reloadWatchFace and
     * CustomWatchUtils build their paths in.
     */
    public static String[] downloadFolders = {"amazfitcustom", "amazfit_custom_watches"};

    public SingleViewModel watchFace;
    public String watchMode;
    /**
     * handToZepp writes these bytes unchanged as the target zip, so they must be filled before it
     * runs.
     */
    public byte[] watchFileBytes;
    /**
     * Filled by onActivityResult for request 1 in "add" mode; together with previewBitmap it
     * decides ready there.
     */
    public byte[] addedWatchFileBytes;
    public byte[] previewJpeg;
    public Bitmap previewBitmap;
    /**
     * Holds the remote preview URL after loadPreview, or the picked content URI in "add" mode.
     */
    public Uri imageUri;
    /**
     * True once the current mode's inputs are in: the preview alone for a normal face, the preview
     * plus the template zip in custom mode, and the picked file plus the image in add mode.
     */
    public boolean ready;
    /**
     * Set by the template load's onDone and cleared by reloadWatchFace; loadPreview reads it, so
     * ready follows whichever of the two finishes last.
     */
    public boolean customWatchFile;
    /**
     * Bound to the main looper, so any work posted here may touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until DeviceSelectListener sets it; sync then passes a null name and address.
     */
    public WatchDevice selectedDevice;
    /**
     * Rebuilt from scratch on each showDeviceDialog, so entries never pile up across openings.
     */
    public ArrayList<WatchDevice> devices = new ArrayList<>();
    public hb.c_2 downloader;
    public RequestQueue requestQueue;
    /**
     * Server download count as last read back by the count callbacks.
     */
    public int downloadCount;
    /**
     * Added to the model's count in onDownloadFinished, for example 120 downloads shows as 121
     * right after a hand-over.
     */
    public int downloadIncrement = 1;
    public FirebaseAnalytics analytics;
    public BillingManager billing;
    public int selectedPlan;

    /**
     * Shared by the device, problem-mail and paywall dialogs; each new one replaces the reference,
     * so only the latest can be dismissed through it.
     */
    public AlertDialog dialog;
    public AlertDialog emailDialog;
    public AlertDialog optionsDialog;
    /**
     * Built once in onCreate and reused for every download and sync; its inner views are toggled
     * rather than rebuilt.
     */
    public AlertDialog progressDialog;
    /**
     * Shown while a template loads; reloadWatchFace's onDone closes it, and the install tasks
     * close it when the hand-over throws an index error.
     */
    public AlertDialog loadingDialog;
    /**
     * Views of the options dialog, replaced each time showOptionsDialog inflates it.
     */
    public View statusIcon;
    public View optionsLayout;
    /**
     * Views inside the progress layout inflated in onCreate; handToZepp switches them from the
     * working state to the done state.
     */
    public TextView statusText;
    public View progressView;
    public LottieAnimationView loader;
    public View downloadedView;
    public View actionView;
    public View closeView;

    public ImageView previewImage;
    public TextView downloadsText;
    public View descriptionContainer;
    public boolean expanded;
    public View toggleContent;
    public boolean toggleEnabled;
    /**
     * Computed once in onCreate from favourites; the starting menu icon is chosen from it.
     */
    public boolean isFavourite;
    /**
     * Object ids the user liked; onPause writes the whole list back to prefs "Liked" as JSON.
     */
    public ArrayList<String> favourites;

    // The custom editor's colours: 1 and 2 for the week images, 3 and 4 for the month images (text, background).
    public String firstColor = "#FFFFFFFF";
    public String secondColor = "#FF000000";
    public String thirdColor = "#FFFFFFFF";
    public String fourthColor = "#FF000000";
    /**
     * Swatches that show the four editor colours, each with its own picker listener.
     */
    public View firstColorView;
    public View secondColorView;
    public View thirdColorView;
    public View fourthColorView;
    /**
     * One input per week image of the template, built by addInputs.
     */
    public EditText[] weekInputs;
    /**
     * Left as an empty array when the template has no month images.
     */
    public EditText[] monthInputs;
    public ArrayList<String> weekValues = new ArrayList<>();
    public ArrayList<String> monthValues = new ArrayList<>();
    /**
     * Set in onCreate only when the template has a month height and a non-empty month list.
     */
    public boolean isMonthly;
    public boolean isProcessing;
    public boolean languageChanged;
    public int pendingState;
    /**
     * Object id of the template being edited in custom mode.
     */
    public String faceId;
    public TextView messageText;

    /**
     * Joins the image export's progress (progress.WatchFaceCallback) to the editor's callback:
     * every status goes on, and onDone comes once, when count downloads have completed.
     */
    public static class ProgressCallback implements progress.WatchFaceCallback {
        public final watchface.WatchFaceCallback callback;
        /**
         * Downloads still outstanding; each complete() lowers it by one.
         */
        public int count;

        public ProgressCallback(watchface.WatchFaceCallback callback, int count) {
            this.callback = callback;
            this.count = count;
        }

        @Override
        public void setStatus(String status) {
            callback.onProgress(status);
        }

        @Override
        public void complete() {
            // Only the exact step to zero fires onDone: a count started at 3 fires after the third
            // complete(), and a fourth call takes it to -1 without firing. A count of 0 at
            // construction never fires.
            count--;
            if (count == 0) {
                callback.onDone();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_watch_face);
        // Every later line reads this model, so the extras are read before any view is bound.
        watchFace = (SingleViewModel) getIntent().getSerializableExtra("object");
        // Null for a plain face, which is why the mode checks below call "add".equals(...) and
        // "custom".equals(...) on the literal.
        watchMode = getIntent().getStringExtra("from");
        analytics = FirebaseAnalytics.getInstance(this);
        billing = new BillingManager(this);
        // Created for every mode; in custom mode reloadWatchFace hands it to
        // FileNameResponseHandler.
        downloader = new lb.c_2(this);

        previewImage = findViewById(R.id.single_preview);
        downloadsText = findViewById(R.id.single_downloads);
        // Uses the count carried by the model; onDownloadFinished later rewrites this text with
        // that count plus downloadIncrement.
        downloadsText.setText(getString(R.string.single_downloads, watchFace.getDownloads()));
        ((TextView) findViewById(R.id.single_language)).setText(watchFace.getLanguage());
        ((TextView) findViewById(R.id.single_size)).setText(getString(R.string.single_size, watchFace.getSizeNew()));
        ((TextView) findViewById(R.id.single_date)).setText(watchFace.getDateAdded());
        ((TextView) findViewById(R.id.single_author)).setText(getString(R.string.single_author, watchFace.getAuthorName()));

        // Tags with a string of their own show it; others show their raw name.
        HashMap<String, Integer> tagLabels = new HashMap<>();
        tagLabels.put("animation", R.string.animation);
        tagLabels.put("battery", R.string.battery);
        tagLabels.put("calories", R.string.calories);
        tagLabels.put("distance", R.string.distance);
        tagLabels.put("heart_rate", R.string.heart_rate);
        tagLabels.put("pai", R.string.pai);
        tagLabels.put("steps", R.string.steps);
        tagLabels.put("weather", R.string.weather);
        tagLabels.put("week", R.string.week);
        RecyclerView tagsRecycler = findViewById(R.id.single_tags);
        // Horizontal strip of tag chips labelled through tagLabels.
        tagsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Templates may have no tags_list.
        tagsRecycler.setAdapter(new TagAdapter(this, watchFace.getTags() == null ? new ArrayList<>() : watchFace.getTags(), tagLabels));

        descriptionContainer = findViewById(R.id.single_description);
        ImageView expandArrow = findViewById(R.id.single_expand);
        expandArrow.setOnClickListener(new ExpandToggleClickListener(this, expandArrow));
        toggleContent = findViewById(R.id.single_toggle_content);
        ImageView toggle = findViewById(R.id.single_toggle);
        toggle.setOnClickListener(new ToggleClickListener(this, toggle));
        findViewById(R.id.single_tutorial).setOnClickListener(new YoutubeLinkClickListener(this));
        // Bug report and problem mail inflate the same layout and differ only in the send listener
        // and the cancel button.
        findViewById(R.id.single_report_bug).setOnClickListener(v -> showBugReportDialog());
        findViewById(R.id.single_problem_mail).setOnClickListener(v -> showProblemDialog(getString(R.string.single_installation)));
        // Install first asks the route: via the companion app or by direct sync.
        findViewById(R.id.single_install).setOnClickListener(v -> showOptionsDialog());
        // Save to phone shares WatchFaceDownloadClick with the action button of the progress
        // dialog.
        findViewById(R.id.single_save).setOnClickListener(new WatchFaceDownloadClick(this));
        findViewById(R.id.single_remove_ads).setOnClickListener(v -> showPaywallDialog());

        // The favourites are the Gson list of objectIds that FavoritesScreen reads from prefs "Liked".
        String liked = getSharedPreferences("Liked", MODE_PRIVATE).getString("Liked", "");
        // An empty string, the default when nothing is stored, becomes an empty list, since Gson
        // returns null for empty input.
        favourites = liked.length() == 0 ? new ArrayList<>() : new Gson().fromJson(liked, new LikedIdsTypeToken().getType());
        // Membership is by objectId, so a face is recognised whichever screen opened it.
        isFavourite = favourites.contains(watchFace.objectId);
        BottomNavigationView bottomNavigation = findViewById(R.id.single_bottom_navigation);
        // Only the starting icon is set here; later taps go to FavouriteMenuListener.
        bottomNavigation.getMenu().findItem(R.id.FavouriteMenu).setIcon(ContextCompat.getDrawable(this, isFavourite ? R.drawable.baseline_favorite_white_18 : R.drawable.baseline_favorite_border_white_18));
        bottomNavigation.setOnNavigationItemSelectedListener(new FavouriteMenuListener(this));

        // Inflated without a parent because setView attaches it; the fields below keep references
        // so handToZepp and sync can switch its parts.
        View progress = getLayoutInflater().inflate(R.layout.single_watch_progress, null);
        statusText = progress.findViewById(R.id.single_status_text);
        progressView = progress.findViewById(R.id.single_progress);
        loader = progress.findViewById(R.id.single_loader);
        loader.setAnimation(R.raw.onboardingwatch);
        downloadedView = progress.findViewById(R.id.single_downloaded);
        actionView = progress.findViewById(R.id.single_action);
        actionView.setOnClickListener(new WatchFaceDownloadClick(this));
        closeView = progress.findViewById(R.id.single_close);
        closeView.setOnClickListener(new DismissBothClick(this));
        progressDialog = new AlertDialog.Builder(this).setView(progress).create();
        progressDialog.setOnCancelListener(new LanguageChangedCancelListener(this));
        // Message-only dialog shown while a template is fetched.
        loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.single_loading_template).create();

        // Add mode has no server preview: the user picks both the face file and its image, and
        // ready waits for both.
        if ("add".equals(watchMode)) {
            findViewById(R.id.single_add_section).setVisibility(View.VISIBLE);
            // Request codes 1 and 2 tell onActivityResult which pick came back.
            findViewById(R.id.single_pick_file).setOnClickListener(v -> pick("*/*", 1));
            findViewById(R.id.single_pick_image).setOnClickListener(v -> pick("image/*", 2));
        } else {
            loadPreview();
        }
        // Not an else of the add check: a template has already loaded its preview in the branch
        // above.
        if ("custom".equals(watchMode)) {
            findViewById(R.id.single_custom_editor).setVisibility(View.VISIBLE);
            messageText = findViewById(R.id.single_custom_status);
            faceId = watchFace.objectId;
            // Month images count only with both a height and a non-empty list; otherwise no month
            // inputs are built.
            isMonthly = watchFace.getMonth_height() != null && watchFace.getMonth_list() != null && watchFace.getMonth_list().size() > 0;
            weekInputs = addInputs(findViewById(R.id.single_week_inputs), watchFace.getImg_list().size());
            monthInputs = addInputs(findViewById(R.id.single_month_inputs), isMonthly ? watchFace.getMonth_list().size() : 0);
            firstColorView = findViewById(R.id.single_color_first);
            secondColorView = findViewById(R.id.single_color_second);
            thirdColorView = findViewById(R.id.single_color_third);
            fourthColorView = findViewById(R.id.single_color_fourth);
            // Colours are #AARRGGBB strings, so parseColor reads the alpha too; the swatches start
            // as white and black.
            firstColorView.setBackgroundColor(Color.parseColor(firstColor));
            secondColorView.setBackgroundColor(Color.parseColor(secondColor));
            thirdColorView.setBackgroundColor(Color.parseColor(thirdColor));
            fourthColorView.setBackgroundColor(Color.parseColor(fourthColor));
            firstColorView.setOnClickListener(new SingleWatchColorPickerListener(this));
            secondColorView.setOnClickListener(new SingleWatchSecondColorListener(this));
            thirdColorView.setOnClickListener(new SingleWatchThirdColorListener(this));
            fourthColorView.setOnClickListener(new SingleWatchFourthColorListener(this));
            // The save listener gets an editor on prefs "custom" and a Gson instance to store the
            // names.
            findViewById(R.id.single_save_names).setOnClickListener(new SaveWeeksClickListener(this, getSharedPreferences("custom", MODE_PRIVATE).edit(), new Gson()));
            // The files are deleted on a new thread, off the main thread.
            findViewById(R.id.single_reset).setOnClickListener(v -> new Thread(new DeleteCustomFilesTask(this)).start());
            // The queue exists only in custom mode; reloadWatchFace and exportImages add to it, so
            // they need this mode.
            requestQueue = Volley.newRequestQueue(this);
            // requestQueue is set just above, and the posted work uses it.
            reloadWatchFace(watchFace);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The whole list is rewritten, so removals persist as well as additions.
        getSharedPreferences("Liked", MODE_PRIVATE).edit().putString("Liked", new Gson().toJson(favourites)).apply();
    }

    // Glide loads the preview. The bitmap is also what save to phone stores as JPEG.
    public void loadPreview() {
        String url = WatchUtils.downloadBaseUrl + "preview/" + watchFace.getPreviewFilename();
        // asBitmap with a CustomTarget yields the Bitmap itself, so it can be kept in
        // previewBitmap.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                previewImage.setImageBitmap(resource);
                previewBitmap = resource;
                // In this mode imageUri is the remote URL, while add mode stores a content URI.
                imageUri = Uri.parse(url);
                // A template is ready once its zip is made too.
                ready = !"custom".equals(watchMode) || customWatchFile;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Creates count empty inputs hinted 1 to count and appends them to container; for example
     * count 3 gives hints "1", "2" and "3", and count 0 returns an empty array and adds nothing.
     */
    public EditText[] addInputs(LinearLayout container, int count) {
        EditText[] inputs = new EditText[count];
        for (int i = 0; i < count; i++) {
            inputs[i] = new EditText(this);
            inputs[i].setHint(String.valueOf(i + 1));
            container.addView(inputs[i]);
        }
        return inputs;
    }

    /**
     * Opens the system content picker for the MIME type; the result comes back to onActivityResult
     * with the same request code.
     */
    public void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    // In "add" mode, request 1 picks the user's watch-face file and request 2 its preview image.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick changes nothing, so an earlier pick stays.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream whichever branch ran.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            if (requestCode == 1) {
                // The whole picked file is held in memory.
                addedWatchFileBytes = in.readAllBytes();
            } else {
                imageUri = data.getData();
                // decodeStream returns null for data it cannot decode, which keeps ready false.
                previewBitmap = BitmapFactory.decodeStream(in);
                previewImage.setImageBitmap(previewBitmap);
            }
            // Recomputed after either pick, so it turns true only when the second of the two
            // arrives, in either order.
            ready = addedWatchFileBytes != null && previewBitmap != null;
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilt on each tap, so the status icon always matches the current face's watch type.
     */
    public void showOptionsDialog() {
        View view = getLayoutInflater().inflate(R.layout.single_watch_options, null);
        statusIcon = view.findViewById(R.id.single_status_icon);
        ((ImageView) statusIcon).setImageResource((Integer) WatchUtils.keyToDrawable.get(watchFace.watchType));
        optionsLayout = view.findViewById(R.id.single_options);
        view.findViewById(R.id.single_option_zepp).setOnClickListener(new DownloadClickListener(this));
        // The options dialog closes before the device list opens, so only one of them is on
        // screen.
        view.findViewById(R.id.single_option_sync).setOnClickListener(v -> {
            optionsDialog.dismiss();
            showDeviceDialog();
        });
        optionsDialog = new AlertDialog.Builder(this).setView(view).create();
        optionsDialog.show();
    }

    // Lists the watches the watch-device layer has found. A tap or "sync" goes on with sync("directSync").
    public void showDeviceDialog() {
        // Cleared first so each opening lists only the current finds.
        devices.clear();
        // Copies the name and address of each entry in found into a WatchDevice for the adapter.
        for (z3.a_2 watch : z3.b_2.c().found) {
            devices.add(new WatchDevice(watch.name, watch.address));
        }
        View view = getLayoutInflater().inflate(R.layout.single_watch_devices, null);
        RecyclerView list = view.findViewById(R.id.single_devices);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A tap on a row goes to DeviceSelectListener, which stores the device, closes this dialog
        // and calls sync.
        list.setAdapter(new ScanDeviceAdapter(this, devices, new DeviceSelectListener(this)));
        view.findViewById(R.id.single_sync).setOnClickListener(new DirectSyncClickListener(this));
        view.findViewById(R.id.single_devices_cancel).setOnClickListener(new DismissDialogClickListener(this));
        // Kept in dialog so DeviceSelectListener can dismiss it.
        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
    }

    public void sync(String mode) {
        Log.d("test123", "sync: " + mode);
        // Puts the shared progress dialog into its syncing state before the sync starts.
        statusText.setText(getString(R.string.single_syncing));
        progressView.setVisibility(View.VISIBLE);
        progressDialog.show();
        // With no device picked, both name and address are passed as null.
        z3.a_2 watch = new z3.a_2(selectedDevice == null ? null : selectedDevice.name, selectedDevice == null ? null : selectedDevice.address);
        z3.b_2.c().sync(watch, new SyncFailureListener(this));
    }

    public void showBugReportDialog() {
        View view = getLayoutInflater().inflate(R.layout.single_watch_report, null);
        view.findViewById(R.id.single_report_send).setOnClickListener(new BugReportClickListener(this, view.findViewById(R.id.single_report_text)));
        // A bug report has no cancel button; the dialog closes through Back or a tap outside it.
        view.findViewById(R.id.single_report_cancel).setVisibility(View.GONE);
        // Kept in emailDialog, apart from dialog, so it does not replace another dialog's
        // reference.
        emailDialog = new AlertDialog.Builder(this).setTitle(R.string.single_report_bug).setView(view).create();
        emailDialog.show();
    }

    /**
     * label names the topic handed to EmailSupportClickListener; onCreate passes the installation
     * string.
     */
    public void showProblemDialog(String label) {
        View view = getLayoutInflater().inflate(R.layout.single_watch_report, null);
        view.findViewById(R.id.single_report_send).setOnClickListener(new EmailSupportClickListener(this, view.findViewById(R.id.single_report_text), label));
        view.findViewById(R.id.single_report_cancel).setOnClickListener(new SingleWatchDismissListener(this));
        dialog = new AlertDialog.Builder(this).setTitle(R.string.single_problem_mail).setView(view).create();
        dialog.show();
    }

    public void showPaywallDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_buy_option_pager_screen, null);
        // Each new dialog opens on the monthly plan, as its layout shows.
        selectedPlan = 0;
        LinearLayout monthly = view.findViewById(R.id.monthly_offer);
        LinearLayout halfYearly = view.findViewById(R.id.half_yearly_offer);
        LinearLayout lifetime = view.findViewById(R.id.lifetime_offer);
        TextView description = view.findViewById(R.id.plan_description);
        ((TextView) view.findViewById(R.id.monthly_offer_price)).setText(billing.getMonthlyPrice());
        ((TextView) view.findViewById(R.id.half_yearly_offer_price)).setText(billing.getHalfYearlyPrice());
        ((TextView) view.findViewById(R.id.lifetime_offer_price)).setText(billing.getLifetimePrice());
        // Each tab listener receives its own tab first, then the other two tabs and the shared
        // description.
        monthly.setOnClickListener(new MonthlyTabClickListener(this, monthly, halfYearly, lifetime, description));
        halfYearly.setOnClickListener(new HalfYearlyTabClick(this, halfYearly, monthly, lifetime, description));
        lifetime.setOnClickListener(new LifetimeTabClick(this, lifetime, monthly, halfYearly, description));
        view.findViewById(R.id.cancel_option_onboarding).setVisibility(View.GONE);
        view.findViewById(R.id.buy_option_onboarding).setOnClickListener(new PurchaseClickListener(this));
        view.findViewById(R.id.back_in_view_pager).setOnClickListener(new PaywallDismissClickListener(this));
        dialog = new AlertDialog.Builder(this).setView(view).create();
        // The window attributes are set before show() so the animation and the transparent
        // background apply on the first display.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Explains once how Zepp takes the face (it replaces the local face named by keyToPrompt),
     * then goes on with the download. The non-cancelable progress dialog closes meanwhile.
     */
    public static void showZeppFirstTimeDialog(final SingleWatchFaceActivity activity) {
        // The progress dialog is hidden while the explanation shows and reopened on Continue.
        activity.progressDialog.dismiss();
        String localFace = (String) WatchUtils.keyToPrompt.get(activity.watchFace.watchType);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.single_zepp_title)
                .setMessage(activity.getString(R.string.single_zepp_message, localFace))
                .setPositiveButton(R.string.single_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Clearing firstTimeZepp records that the explanation has been seen.
                        activity.getSharedPreferences("firstTime", Context.MODE_PRIVATE).edit().putBoolean("firstTimeZepp", false).apply();
                        activity.progressDialog.show();
                        // The download runs on a new thread through FileDownloadTask wrapping a
                        // fresh DownloadClickListener.
                        new Thread(new FileDownloadTask(new DownloadClickListener(activity))).start();
                    }
                })
                .show();
    }

    // Zepp takes a face from watch_skin_local/<version code>/<api key>/<api key>.zip in its files.
    // Returns true when the face was handed over and the server's download count is to go up.
    public static boolean handToZepp(SingleWatchFaceActivity activity, SingleViewModel model) {
        // The lookups by watchType give the version folder and the api key, which is used twice,
        // as folder name and as file name; a type missing from a map puts the text "null" into the
        // path.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/" + (String) WatchUtils.keyToVersionCode.get(model.watchType) + "/" + (String) WatchUtils.keyToApiKey.get(model.watchType) + "/" + (String) WatchUtils.keyToApiKey.get(model.watchType) + ".zip";
        File file = new File(filePath);
        // The result of mkdirs is not checked, so a failure to make the folders shows up as an
        // IOException below.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream; a failed open, write or close shows the toast and
        // returns false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(activity.watchFileBytes);
        } catch (IOException e) {
            Toast.makeText(activity, activity.getResources().getString(R.string.problem_downloading_zip_file), Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
            return false;
        }
        // Switches the shared progress dialog to its done state: tick and actions shown, progress
        // hidden.
        activity.downloadedView.setVisibility(View.VISIBLE);
        activity.statusText.setText(activity.getResources().getString(R.string.downloaded));
        activity.actionView.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
        activity.closeView.setVisibility(View.VISIBLE);
        // Made cancelable now that the work is over.
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
        activity.loader.cancelAnimation();
        // The user's own file in "add" mode is no face of the server, so no count goes up.
        if ("add".equals(activity.watchMode)) {
            return false;
        }
        // The shown count goes up before the server update starts.
        activity.onDownloadFinished();
        return true;
    }

    public static void installThroughZepp(SingleWatchFaceActivity activity, SingleViewModel model) {
        if (handToZepp(activity, model)) {
            // Templates live in amazfitGTemplates and normal faces in amazfitGT, so the class
            // follows watchMode; nothing is queried when handToZepp returned false.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("custom".equals(activity.watchMode) ? "amazfitGTemplates" : "amazfitGT");
            query.getInBackground(model.objectId, new DownloadCountFetchCallback(activity, query, model));
        }
    }

    public static void installThroughZeppWithCountLoader(SingleWatchFaceActivity activity, SingleViewModel model) {
        // Same steps as installThroughZepp; only the callback differs, DownloadCountLoader instead
        // of DownloadCountFetchCallback.
        if (handToZepp(activity, model)) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("custom".equals(activity.watchMode) ? "amazfitGTemplates" : "amazfitGT");
            query.getInBackground(model.objectId, new DownloadCountLoader(activity, query, model));
        }
    }

    public void onDownloadFinished() {
        // Adds downloadIncrement to the model's own count rather than to downloadCount, so with
        // 120 downloads it shows 121 however often it runs.
        downloadsText.setText(getString(R.string.single_downloads, watchFace.getDownloads() + downloadIncrement));
    }

    // In custom mode, fetches the template's files into Downloads/amazfitcustom (view work runs on the UI thread).
    public void reloadWatchFace(final SingleViewModel model) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                watchFace = model;
                // Both flags are cleared so the face is not ready until this template's zip is in.
                customWatchFile = false;
                ready = false;
                loadingDialog.show();
                // The assets folder is made before any image is downloaded into it.
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amazfitcustom/customwatch/assets/").mkdirs();
                // The request body names the template by its id and file name.
                HashMap<String, String> body = new HashMap<>();
                body.put("id", model.objectId);
                body.put("file_name", model.getFileName());
                ProgressCallback progressCallback = new ProgressCallback(new watchface.WatchFaceCallback() {
                    @Override
                    public void onProgress(String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onDone() {
                        customWatchFile = true;
                        // ready also needs the preview, which may arrive before or after the zip.
                        ready = previewBitmap != null;
                        loadingDialog.dismiss();
                    }
                }, 1);
                // FileNameResponseHandler gets the downloader and this progress callback; request
                // errors go to ActivityErrorHandler.
                requestQueue.add(new UrlApiRequest(WatchUtils.primaryServerUrl + "amazfit_api/get_template", new JSONObject(body), new FileNameResponseHandler(SingleWatchFaceActivity.this, progressCallback, downloader, model.objectId), new ActivityErrorHandler(SingleWatchFaceActivity.this)));
            }
        });
    }

    public void showMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Static form of showMessage for callers that hold only the activity; messageText exists only
     * in custom mode.
     */
    public static void showStatus(SingleWatchFaceActivity activity, String status) {
        activity.showMessage(status);
    }

    public static String colorToHex(SingleWatchFaceActivity activity, int color) {
        // Formats an ARGB int as #AARRGGBB with eight upper-case digits; negative ints print as
        // their unsigned bits, so Color.RED (0xFFFF0000) gives "#FFFF0000" and 0x80FF00 gives
        // "#0080FF00".
        return String.format("#%08X", color);
    }

    public static String uniqueId() {
        // Current epoch milliseconds as text; two calls within the same millisecond return the
        // same value.
        return String.valueOf(System.currentTimeMillis());
    }
}
