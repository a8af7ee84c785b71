/*
 * Tests the custom-face editor, which each test reaches through openTemplate. openTemplate builds
 * CustomWatchFace, binds and taps the wanted template's row, and builds SingleWatchFaceActivity
 * from the intent that was started. setUp runs useLocalServer and storeWatchType(0) before any
 * screen is built. Tests wait on customWatchFile for the template files, then act: pick colours,
 * fill names, save, install or reset. The results are checked under Downloads/amazfitcustom,
 * mostly in customwatch1.zip. pick, record and the zip helpers turn dialog taps, message changes
 * and zip entries into plain values to assert on.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import adapters.CustomWatchFaceAdapter;
import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import colordialog.ColorPickerView;

/** The custom-face editor (SingleWatchFaceActivity, from = "custom") against the server and its image stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomEditorTest {
    /**
     * objectIds of two templates in CustomWatchFace's list. MONTHLY is the one used wherever
     * monthInputs are filled.
     */
    static final String WEEKLY = "pcfoxTa2bs";
    static final String MONTHLY = "Nm4aYUfcPX";

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
    }

    @Test
    public void openingATemplateUnpacksItAndZipsCustomwatch1() throws IOException {
        SingleWatchFaceActivity editor = openTemplate(WEEKLY);
        // customWatchFile turns true once the template's files are unpacked and zipped. Every
        // check on the folder waits for it first.
        idleUntil("the template files", () -> editor.customWatchFile);
        assertEquals("Completed", editor.messageText.getText().toString());
        // app.json lands in a folder named after the objectId, while the assets go to the shared
        // customwatch folder.
        assertTrue(custom(WEEKLY + "/app.json").isFile());
        assertTrue(custom("customwatch/assets/bg.png").isFile());
        // entries returns the listed names that are present, in the listed order. Comparing
        // against the full list therefore proves that none of them is missing.
        assertEquals(Arrays.asList("assets/bg.png", "assets/week_0.png", "assets/week_6.png"),
                entries(custom("customwatch1.zip"), "assets/bg.png", "assets/week_0.png", "assets/week_6.png"));
    }

    @Test
    public void anImageServerErrorWhileOpeningATemplateGivesTheErrorToast() {
        // The server URL is redirected before the editor opens, so the failure happens while the
        // template itself is being unpacked.
        WatchUtils.primaryServerUrl = "http://127.0.0.1:1337/custom/missing/";
        SingleWatchFaceActivity editor = openTemplate(WEEKLY);
        // String.valueOf covers the moment before any toast, when the latest text is still null.
        idleUntil("the error toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error in API call"));
        assertFalse(editor.customWatchFile);
        // After the failed download, no customwatch1.zip has been written.
        assertFalse(custom("customwatch1.zip").exists());
    }

    @Test
    public void eachSwatchTakesThePickedColour() {
        SingleWatchFaceActivity editor = openTemplate(MONTHLY);
        idleUntil("the template files", () -> editor.customWatchFile);
        View[] swatches = {editor.firstColorView, editor.secondColorView, editor.thirdColorView, editor.fourthColorView};
        // Swatch i gets cell (11 - i, 6 - i), that is (11,6), (10,5), (9,4) and (8,3), so each
        // swatch is given a different colour.
        for (int i = 0; i < 4; i++) {
            int picked = pick(swatches[i], 11 - i, 6 - i);
            // The colour strings are read again after every pick, because each pick replaces the
            // editor's string for that swatch.
            String[] texts = {editor.firstColor, editor.secondColor, editor.thirdColor, editor.fourthColor};
            // The stored text is the ARGB int as eight upper-case hex digits, for example
            // 0xFF112233 becomes "#FF112233".
            assertEquals(String.format("#%08X", picked), texts[i]);
            assertEquals(picked, ((ColorDrawable) swatches[i].getBackground()).getColor());
        }
        // Four distinct strings show that no pick overwrote another swatch's colour.
        assertEquals(4, new HashSet<>(Arrays.asList(editor.firstColor, editor.secondColor, editor.thirdColor, editor.fourthColor)).size());
    }

    @Test
    public void savedNamesAreRenderedIntoTheFaceAndStored() throws Exception {
        SingleWatchFaceActivity editor = openTemplate(MONTHLY);
        idleUntil("the template files", () -> editor.customWatchFile);
        // The second swatch colours the week images and the fourth colours the month images;
        // zipHoldsRendered checks exactly these two backgrounds.
        int weekBackground = pick(editor.secondColorView, 11, 6);
        int monthBackground = pick(editor.fourthColorView, 6, 0);
        fill(editor.weekInputs, "Mo");
        fill(editor.monthInputs, "Jan");
        // The listener is attached before the save, so every message shown during rendering is
        // captured in order.
        List<String> shown = record(editor);
        editor.findViewById(R.id.single_save_names).performClick();
        // shown starts with "" so that get(size - 1) is valid before the first change arrives.
        idleUntil("all names rendered", () -> shown.get(shown.size() - 1).equals("Completed"));
        assertTrue(shown.containsAll(Arrays.asList("Processing…", "Halfway there…", "Downloading…")));
        assertTrue(zipHoldsRendered(weekBackground, monthBackground));
        SharedPreferences prefs = editor.getSharedPreferences("custom", 0);
        // The seven week texts are stored as one JSON array string.
        assertEquals("[\"Mo\",\"Mo\",\"Mo\",\"Mo\",\"Mo\",\"Mo\",\"Mo\"]", prefs.getString("week", null));
        // Only the start of the month array is compared; it holds twelve entries.
        assertTrue(prefs.getString("month", "").startsWith("[\"Jan\",\"Jan\""));
    }

    @Test
    public void anEmptyWeekOrMonthFieldSendsNothing() {
        SingleWatchFaceActivity editor = openTemplate(MONTHLY);
        idleUntil("the template files", () -> editor.customWatchFile);
        fill(editor.weekInputs, "Mo");
        fill(editor.monthInputs, "Jan");
        // A single space is rejected like an empty field, so the check is made on the trimmed
        // text.
        editor.weekInputs[3].setText(" ");
        editor.findViewById(R.id.single_save_names).performClick();
        assertEquals("weeks can't be empty", ShadowToast.getTextOfLatestToast());
        editor.weekInputs[3].setText("Th");
        editor.monthInputs[11].setText("");
        editor.findViewById(R.id.single_save_names).performClick();
        assertEquals("months can't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Fill in all the values", editor.messageText.getText().toString());
        // Neither rejected save sets languageChanged or stores a week list.
        assertFalse(editor.languageChanged);
        assertFalse(editor.getSharedPreferences("custom", 0).contains("week"));
    }

    @Test
    public void anImageServerErrorGivesTheErrorToast() {
        SingleWatchFaceActivity editor = openTemplate(WEEKLY);
        idleUntil("the template files", () -> editor.customWatchFile);
        // The URL is switched only after the template has loaded, so it is only the name rendering
        // that fails.
        WatchUtils.primaryServerUrl = "http://127.0.0.1:1337/custom/missing/";
        fill(editor.weekInputs, "Mo");
        editor.findViewById(R.id.single_save_names).performClick();
        // Each week input makes its own failing request and toast, so the wait is for at least
        // weekInputs.length toasts.
        idleUntil("an error toast per name", () -> ShadowToast.shownToastCount() >= editor.weekInputs.length);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in API call"));
        // No rendered image came back, so the message never moves past its first stage.
        assertEquals("Processing…", editor.messageText.getText().toString());
    }

    @Test
    public void saveAndInstallUseCustomwatch1() throws IOException {
        installZepp();
        context().getSharedPreferences("firstTime", 0).edit().putBoolean("firstTimeZepp", false).commit();
        SingleWatchFaceActivity editor = openTemplate(WEEKLY);
        // Save and install are tapped only when both the zip and the preview are done, so both act
        // on the finished customwatch1.zip.
        idleUntil("the template and its preview", () -> editor.customWatchFile && editor.ready);
        // The zip's bytes are taken once here, so the saved copy and the Zepp copy are both
        // compared with the same original.
        byte[] face = Files.readAllBytes(custom("customwatch1.zip").toPath());

        editor.findViewById(R.id.single_save).performClick();
        idleUntil("the saved face", () -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // The save folder is named custom_watch_<suffix> and holds <suffix>.zip. Taking
        // listFiles()[0] relies on it being the only entry in that folder.
        File saved = new File(downloads(), "amazfit_custom_watches").listFiles()[0];
        assertArrayEquals(face, Files.readAllBytes(new File(saved, saved.getName().substring("custom_watch_".length()) + ".zip").toPath()));

        String count = editor.downloadsText.getText().toString();
        editor.findViewById(R.id.single_install).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.single_option_zepp).performClick();
        File zepp = new File(Environment.getExternalStorageDirectory(), "Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/227/YOUR_KEY_1/YOUR_KEY_1.zip");
        idleUntil("the face handed to Zepp", zepp::isFile);
        assertArrayEquals(face, Files.readAllBytes(zepp.toPath()));
        // the download count's query then ends in a toast or a new count; waited for so it does not reach the next test
        idleUntil("the download count", () -> !"Downloaded".equals(ShadowToast.getTextOfLatestToast()) || !count.equals(editor.downloadsText.getText().toString()));
    }

    @Test
    public void resetClearsTheFilesAndReloadsTheTemplate() throws IOException {
        SingleWatchFaceActivity editor = openTemplate(WEEKLY);
        idleUntil("the template files", () -> editor.customWatchFile);
        File leftover = custom("customwatch/assets/old.png");
        // createNewFile returning true shows that old.png did not exist before reset.
        assertTrue(leftover.createNewFile());
        // A one-byte file is not a valid zip. isZip therefore only turns true once reset has
        // written a new archive.
        Files.write(custom("customwatch1.zip").toPath(), new byte[]{1});
        editor.findViewById(R.id.single_reset).performClick();
        idleUntil("the reloaded template", () -> editor.customWatchFile && isZip(custom("customwatch1.zip")));
        assertFalse(leftover.exists());
        // old.png is missing from the new zip, which shows that reset emptied the folder before
        // zipping again.
        assertEquals(Arrays.asList("assets/bg.png"), entries(custom("customwatch1.zip"), "assets/bg.png", "assets/old.png"));
    }

    /** Taps the template in CustomWatchFace's grid and builds the editor from the started intent. */
    private static SingleWatchFaceActivity openTemplate(String objectId) {
        // Each call builds a fresh CustomWatchFace and waits until its adapter is set before
        // looking up the template.
        CustomWatchFace list = Robolectric.buildActivity(CustomWatchFace.class).setup().get();
        idleUntil("the templates", () -> list.adapter != null);
        int position = 0;
        // Linear search by objectId. An id that is not listed ends in an
        // IndexOutOfBoundsException.
        while (!list.watchFaces.get(position).objectId.equals(objectId)) {
            position++;
        }
        // The row holder is created and bound by hand instead of taken from the RecyclerView, so
        // the tap works whether or not that row is laid out.
        CustomWatchFaceAdapter.WatchFaceViewHolder holder = list.adapter.createViewHolder(list.watchRecycler, 0);
        list.adapter.bindViewHolder(holder, position);
        holder.mainLayout.performClick();
        Intent intent = nextStarted(list);
        assertEquals("custom", intent.getStringExtra("from"));
        return Robolectric.buildActivity(SingleWatchFaceActivity.class, intent).setup().get();
    }

    /** Opens the swatch's colour picker, taps cell (x, y) and OK; returns the picker's colour. */
    private static int pick(View swatch, int x, int y) {
        // The picker is found by searching the dialog's view tree. After the cell is selected and
        // OK is tapped, the wait for dismissal lets the editor apply the colour before the caller
        // asserts.
        swatch.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView());
        picker.selectCell(x, y);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the picker to close", () -> !dialog.isShowing());
        return picker.getSelectedColor();
    }

    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once.
        // The method returns null when the subtree holds no picker.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void fill(EditText[] inputs, String text) {
        for (EditText input : inputs) {
            input.setText(text);
        }
    }

    private static List<String> record(SingleWatchFaceActivity editor) {
        List<String> shown = new ArrayList<>(Arrays.asList(""));
        editor.messageText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private static File custom(String path) {
        return new File(downloads(), "amazfitcustom/" + path);
    }

    /** True when the first pixel of the image is the given background colour. */
    private static boolean hasBackground(byte[] png, int background) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
            return image != null && image.getWidth() == 120 && image.getRGB(0, 0) == background;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Every week image (0-6) and month image (0-11) in the zip is the rendered one, in its background. */
    private static boolean zipHoldsRendered(int weekBackground, int monthBackground) throws IOException {
        try (ZipFile zip = new ZipFile(custom("customwatch1.zip"))) {
            // One loop covers week_0 to week_6 (only while i < 7) and month_0 to month_11. Because
            // && binds tighter than ||, either image failing returns false. A missing entry makes
            // getEntry return null, so getInputStream throws and the caller fails instead of
            // returning false.
            for (int i = 0; i < 12; i++) {
                if (i < 7 && !hasBackground(zip.getInputStream(zip.getEntry("assets/week_" + i + ".png")).readAllBytes(), weekBackground)
                        || !hasBackground(zip.getInputStream(zip.getEntry("assets/month_" + i + ".png")).readAllBytes(), monthBackground)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isZip(File file) {
        // Opening succeeds only when the file reads as a zip archive.
        try (ZipFile zip = new ZipFile(file)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static List<String> entries(File zipFile, String... names) throws IOException {
        List<String> found = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (String name : names) {
                if (zip.getEntry(name) != null) {
                    found.add(name);
                }
            }
        }
        return found;
    }
}
