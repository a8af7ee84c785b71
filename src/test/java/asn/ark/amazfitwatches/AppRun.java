/*
 * Drives the app end to end under Robolectric, starting with SplashScreen. Each later screen is
 * built from the intent that the screen before it started, as the system would. At each stop, show
 * lays the window out, prints its visible texts and writes a numbered PNG. The path runs through
 * the onboarding pages, the primary grid with its watch picker dialog, one face's detail, a
 * search, trending and the custom templates. Search, trending and templates are all reached by
 * tapping the same PrimaryScreen instance. Every wait goes through idleUntil on a field or view
 * state that the screen sets once its background query has ended.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import asn.ark.amazfitwatches.activites.*;
import asn.ark.amazfitwatches.models.SingleViewModel;

/**
 * The start program (run.sh): a fresh install started at SplashScreen, led through the screens as a user goes, printing
 * what each screen shows and writing a PNG of each under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppRun {

    /**
     * Output folder: the build.dir system property, or "target" when that property is unset,
     * followed by "screens". show creates it before each write.
     */
    private static final File SCREENS = new File(System.getProperty("build.dir", "target"), "screens");
    /**
     * Counter for the two-digit PNG prefix. show pre-increments it, so the first shot is written
     * as 01-splash.png.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        installPlayStore();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show("splash", splash.getWindow().getDecorView());
        // open reads the intents the splash has started, so it must wait until the splash is
        // finishing.
        idleUntil("the splash to move on", splash::isFinishing);

        OnboardingActivity onboarding = open(OnboardingActivity.class, splash);
        show("onboarding-page-0", onboarding.getWindow().getDecorView());
        // Stops once the last page is reached. A click that leaves currentPage unchanged takes no
        // shot, and the loop simply clicks again.
        while (onboarding.currentPage < onboarding.pageCount - 1) {
            int page = onboarding.currentPage;
            onboarding.nextButton.performClick();
            if (onboarding.currentPage != page) {
                advance(1000);
                show("onboarding-page-" + onboarding.currentPage, onboarding.getWindow().getDecorView());
            }
        }
        // Onboarding is left through its cancel option; the next line expects this to have started
        // PrimaryScreen.
        onboarding.findViewById(R.id.cancel_option_onboarding).performClick();

        PrimaryScreen primary = open(PrimaryScreen.class, onboarding);
        // The spinner turning GONE marks the end of the first grid query. The watch picker dialog
        // is read only after that.
        idleUntil("the first grid query", () -> primary.spinKitView.getVisibility() == View.GONE);
        // The picker is a dialog with its own window, so the dialog's decor view is shot instead
        // of the activity's.
        show("primary-watch-picker", primary.onlyAlertDialog.getWindow().getDecorView());
        primary.onlyAlertDialog.findViewById(R.id.layout_GTR3).performClick();
        primary.onlyAlertDialog.findViewById(R.id.okaySelectWatchFaceDialog).performClick();
        idleUntil("faces from the server", () -> !primary.watchFaces.isEmpty());
        show("primary", primary.getWindow().getDecorView());
        faces("grid", primary.watchFaces, false);

        RecyclerView grid = primary.recyclerView;
        // Position 1 is used for a face row. Position 0 is tapped later for its
        // build_custom_watch_view_container.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        SingleWatchFaceActivity single = open(SingleWatchFaceActivity.class, primary);
        System.out.println("  face " + single.watchFace.objectId + " " + single.watchFace.getFileName());
        advance(1000);
        show("single-watch-face", single.getWindow().getDecorView());

        // The later menus are tapped on primary, not on the screens opened from it, so each new
        // screen is taken from primary's started intents.
        primary.findViewById(R.id.searchMenu).performClick();
        FindWatchesActivity find = open(FindWatchesActivity.class, primary);
        show("find-watches", find.getWindow().getDecorView());
        // Submitting the query starts the search. The loading view turning GONE marks the end of
        // the search.
        find.searchView.setQuery("game", true);
        idleUntil("search results", () -> find.loadingView.getVisibility() == View.GONE);
        show("find-watches-game", find.getWindow().getDecorView());
        faces("search 'game'", find.watches, false);

        primary.findViewById(R.id.trendingMenu).performClick();
        TrendingActivity trending = open(TrendingActivity.class, primary);
        // trendAdapter is null until the trending query has returned, so it serves as the ready
        // signal.
        idleUntil("trending faces", () -> trending.trendAdapter != null);
        show("trending", trending.getWindow().getDecorView());
        faces("trending", trending.watchFaces, false);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.build_custom_watch_view_container).performClick();
        CustomWatchFace custom = open(CustomWatchFace.class, primary);
        idleUntil("templates", () -> custom.adapter != null);
        show("custom-watch-face", custom.getWindow().getDecorView());
        faces("templates", custom.watchFaces, true);
    }

    /** Builds the screen that the given one started last, as the system would. */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // nextStarted is called until it returns null, draining every intent that from has
        // started. Only the last intent whose component class matches screen is kept. If none
        // matches, last stays null.
        Intent intent = nextStarted(from);
        Intent last = null;
        while (intent != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                last = intent;
            }
            intent = nextStarted(from);
        }
        return Robolectric.buildActivity(screen, last).setup().get();
    }

    /**
     * Prints one line per face. The "locked" marker is added only when templates is true, which is
     * the case only for the custom template list.
     */
    private static void faces(String what, List<SingleViewModel> faces, boolean templates) {
        System.out.println("  " + what + ": " + faces.size() + " items");
        for (SingleViewModel f : faces) {
            System.out.println("    " + f.objectId + "  " + f.watchType + "  " + f.getFileName() + "  " + f.getLanguage()
                    + "  downloads " + f.getDownloads() + (templates && f.isLocked() ? "  locked" : ""));
        }
    }

    /** Lays the window out at 480x800, prints the texts in view and writes it to a PNG. */
    private void show(String name, View root) throws Exception {
        // EXACTLY specs force the root to 480x800 whatever its content wants, so the layout
        // matches the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The prefix is the pre-incremented shot count in two digits, for example shot 1 named
        // "splash" becomes 01-splash.png.
        File png = new File(SCREENS, String.format("%02d-%s.png", ++shots, name));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        System.out.println("== " + name + "  (" + png + ")");
        texts(root);
        // The folder is created before the stream is opened, because FileOutputStream fails when
        // the parent folder is missing.
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE, or that has no on-screen
     * rectangle, is pruned together with its whole subtree.
     */
    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Texts of one character or less after trimming are skipped. Newlines become " / " so that
        // each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 1) {
            System.out.println("  | " + ((TextView) view).getText().toString().trim().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
