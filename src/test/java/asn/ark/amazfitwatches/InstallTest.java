/*
 * Tests of the detail screen's three jobs against the local server: handing a face file to Zepp's
 * folder, saving the file with a JPEG preview to Downloads, and doing both in "add" mode with a
 * file and image the user picked. Helpers read a face's downloads count from the server, read
 * served files straight from server/files, and build Zepp's target path from WatchUtils' per-model
 * maps. Robolectric shadows fake a lost network and answer the content picker. Some tests change
 * shared state along the way: they clear the firstTimeZepp preference, and they append "missing/"
 * to WatchUtils.downloadBaseUrl so later downloads in that test find no file.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.SingleWatchFaceTest.face;
import static asn.ark.amazfitwatches.SingleWatchFaceTest.open;
import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.parse.ParseException;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.watch.WatchUtils;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

/** The detail screen's install via Zepp, save to phone and "add" jobs. */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    // seed face: GTR3 "mono line", file gtr3_mono_line.zip
    static final String FACE = "LR2IXJynBn";

    @Before
    public void setUp() {
        useLocalServer();
    }

    static int serverDownloads() {
        try {
            // Fetches the seed face's row by objectId and reads its counter. A ParseException
            // becomes an AssertionError so callers, including idleUntil lambdas, need not declare
            // it.
            return ParseQuery.getQuery("amazfitGT").get(FACE).getInt("downloads");
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    static byte[] served(String dir, String name) throws IOException {
        // The path is relative to the working directory, and it is the folder the local server
        // serves from, so these bytes are what a download should yield.
        return Files.readAllBytes(Paths.get("server/files", dir, name));
    }

    /** Where DelayedDownloadStarter's route puts a GTR3 face for Zepp. */
    static File zeppFile() {
        // For model GTR3 with key K and version code V, the file lands at
        // .../watch_skin_local/V/K/K.zip.
        String key = (String) WatchUtils.keyToApiKey.get("GTR3");
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/" + WatchUtils.keyToVersionCode.get("GTR3") + "/" + key + "/" + key + ".zip");
    }

    static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "amazfit_custom_watches");
    }

    static void chooseZepp(SingleWatchFaceActivity screen) {
        screen.findViewById(R.id.single_install).performClick();
        // Install opens a chooser dialog; the Zepp option inside it starts the hand-over.
        ShadowDialog.getLatestDialog().findViewById(R.id.single_option_zepp).performClick();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a disconnected Wi-Fi entry, so the app's connectivity check
        // sees no network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** Answers the screen's ACTION_GET_CONTENT request with a file of the given content. */
    static void pick(SingleWatchFaceActivity screen, int button, byte[] content) throws IOException {
        File file = File.createTempFile("picked", null, context().getCacheDir());
        Files.write(file.toPath(), content);
        screen.findViewById(button).performClick();
        // This takes the request that the button click started, and it must be an
        // ACTION_GET_CONTENT request before a result is sent back to it.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void firstInstallExplainsZeppThenHandsTheServersFileOverAndCountsIt() throws Exception {
        // installZepp makes Zepp appear installed, and deleting the target ensures that any file
        // found later was written by this run.
        installZepp();
        zeppFile().delete();
        int before = serverDownloads();
        SingleViewModel face = face(FACE);
        SingleWatchFaceActivity screen = open(face, null).get();
        chooseZepp(screen);
        assertTrue(screen.progressDialog.isShowing());
        // After 2.5 s of looper time on a first install, the progress dialog has given way to the
        // explanation dialog.
        advance(2500);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertFalse(screen.progressDialog.isShowing());
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the explanation to close", () -> !explanation.isShowing());
        // Confirming the explanation records firstTimeZepp as false, so the explanation is shown
        // only once.
        assertFalse(context().getSharedPreferences("firstTime", 0).getBoolean("firstTimeZepp", true));
        idleUntil("the hand-over to Zepp", () -> screen.downloadedView.getVisibility() == View.VISIBLE);
        assertArrayEquals(served("watch-face-file", "gtr3_mono_line.zip"), Files.readAllBytes(zeppFile().toPath()));
        assertEquals(screen.getString(R.string.downloaded), screen.statusText.getText().toString());
        // The screen adds one locally (a face read with 12 downloads shows "13 downloads"), while
        // the server's count rises on its own schedule and is polled for.
        assertEquals((face.getDownloads() + 1) + " downloads", screen.downloadsText.getText().toString());
        idleUntil("the server's count to go up", () -> serverDownloads() > before);
    }

    @Test
    public void withoutZeppNetworkOrTheFileTheCodesToastsShow() {
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        chooseZepp(screen);
        // Without Zepp installed, the tap yields this toast at once and starts nothing else.
        assertEquals(screen.getString(R.string.either_use_direct_or_download_mi_fit), ShadowToast.getTextOfLatestToast());
        installZepp();
        // a file the server doesn't have is told, and nothing goes to Zepp
        context().getSharedPreferences("firstTime", 0).edit().putBoolean("firstTimeZepp", false).commit();
        zeppFile().delete();
        // The extra path segment points the download at a URL the server has no file for.
        WatchUtils.downloadBaseUrl += "missing/";
        chooseZepp(screen);
        advance(2500);
        idleUntil("the failure toast", () -> screen.getString(R.string.problem_downloading_zip_file).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(zeppFile().exists());
        // The network check comes before any download, so the toast appears at once and no
        // progress dialog is left showing.
        goOffline();
        chooseZepp(screen);
        assertEquals(screen.getString(R.string.internet_not_working_properly), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void saveToPhoneWritesTheFileAndItsJpegPreview() throws Exception {
        SingleWatchFaceActivity screen = open(face(FACE), null).get();
        // Save needs the screen to be ready, so the test waits until the preview has loaded.
        idleUntil("the preview", () -> screen.ready);
        screen.findViewById(R.id.single_save).performClick();
        idleUntil("the downloaded toast", () -> screen.getString(R.string.downloaded).equals(ShadowToast.getTextOfLatestToast()));
        File[] folders = savedFolder().listFiles();
        assertEquals(1, folders.length);
        // Each save makes a folder named "custom_watch_" followed by an id, holding id.zip and
        // id.jpg.
        String id = folders[0].getName().substring("custom_watch_".length());
        assertArrayEquals(served("watch-face-file", "gtr3_mono_line.zip"), Files.readAllBytes(new File(folders[0], id + ".zip").toPath()));
        byte[] jpeg = Files.readAllBytes(new File(folders[0], id + ".jpg").toPath());
        // FF D8 is the JPEG start-of-image marker, which shows the preview was written as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // a file the server doesn't have is told, and nothing is saved
        WatchUtils.downloadBaseUrl += "missing/";
        screen.findViewById(R.id.single_save).performClick();
        idleUntil("the failure toast", () -> screen.getString(R.string.problem_downloading_zip_file).equals(ShadowToast.getTextOfLatestToast()));
        // The failed save added no second folder.
        assertEquals(1, savedFolder().listFiles().length);
    }

    @Test
    public void saveChecksTheImageTheNetworkAndReadiness() throws Exception {
        SingleWatchFaceActivity screen = open(face(FACE), "add").get();
        screen.findViewById(R.id.single_save).performClick();
        // In "add" mode, save first asks for an image. With an image picked it answers
        // not_ready_wait, and after going offline it gives the network toast instead.
        assertEquals(screen.getString(R.string.choose_an_image), ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.single_pick_image, served("preview", "gtr3_mono_line.png"));
        screen.findViewById(R.id.single_save).performClick();
        assertEquals(screen.getString(R.string.not_ready_wait), ShadowToast.getTextOfLatestToast());
        goOffline();
        screen.findViewById(R.id.single_save).performClick();
        assertEquals(screen.getString(R.string.internet_not_working_properly), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addModeInstallsAndSavesTheUsersOwnFileAndImage() throws Exception {
        installZepp();
        zeppFile().delete();
        context().getSharedPreferences("firstTime", 0).edit().putBoolean("firstTimeZepp", false).commit();
        int before = serverDownloads();
        SingleViewModel face = face(FACE);
        SingleWatchFaceActivity screen = open(face, "add").get();
        // The neon pulse file differs from the mono line file on the face's row, so matching bytes
        // in Zepp's folder prove the user's own file was handed over.
        byte[] own = served("watch-face-file", "gtr3_neon_pulse.zip");
        pick(screen, R.id.single_pick_file, own);
        pick(screen, R.id.single_pick_image, served("preview", "gtr3_neon_pulse.png"));
        chooseZepp(screen);
        idleUntil("the hand-over to Zepp", () -> screen.downloadedView.getVisibility() == View.VISIBLE);
        assertArrayEquals(own, Files.readAllBytes(zeppFile().toPath()));
        // the user's own file counts for no face of the server
        assertEquals(face.getDownloads() + " downloads", screen.downloadsText.getText().toString());
        // In "add" mode the action view saves the picked file.
        screen.actionView.performClick();
        idleUntil("the downloaded toast", () -> screen.getString(R.string.downloaded).equals(ShadowToast.getTextOfLatestToast()));
        File folder = savedFolder().listFiles()[0];
        String id = folder.getName().substring("custom_watch_".length());
        assertArrayEquals(own, Files.readAllBytes(new File(folder, id + ".zip").toPath()));
        // Neither the install nor the save of the user's file changed the server's count.
        assertEquals(before, serverDownloads());
    }
}
