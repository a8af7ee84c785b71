/*
 * Follows a later start from end to end. With onboarding already done and watch type 2 stored, the
 * splash countdown is stepped until the splash finishes. The intent the splash started then builds
 * PrimaryScreen, whose faces from the server must all be GTS3.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SplashScreen;
import asn.ark.amazfitwatches.models.SingleViewModel;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void laterStartLeadsToPrimaryScreenWithTheStoredWatchTypesFaces() {
        context().getSharedPreferences("OnBoarding", 0).edit().putBoolean("firstTime", false).commit();
        storeWatchType(2);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Each check moves the looper clock on one second, so the countdown's posted steps run
        // without real waiting.
        idleUntil("the splash countdown", () -> {
            advance(1000);
            return splash.isFinishing();
        });
        Intent next = nextStarted(splash);
        assertEquals(PrimaryScreen.class.getName(), next.getComponent().getClassName());

        ActivityController<PrimaryScreen> controller = Robolectric.buildActivity(PrimaryScreen.class, next).setup();
        PrimaryScreen screen = controller.get();
        idleUntil("faces from the server", () -> !screen.watchFaces.isEmpty());
        for (SingleViewModel face : screen.watchFaces) {
            assertEquals("GTS3", face.watchType);
        }
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The grid's adapter holds one more item than the face list, so its count is the faces
        // plus one.
        assertEquals(screen.watchFaces.size() + 1, grid.getAdapter().getItemCount());
    }
}
