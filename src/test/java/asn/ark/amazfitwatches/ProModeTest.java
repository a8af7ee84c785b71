/*
 * Robolectric tests for pro mode, stored as an int in the "proMode" preferences. Purchases the
 * store reports are put in PlayBillingClient.ownedPurchases. Starting PrimaryScreen or
 * OnboardingActivity runs the purchase check, which writes 1 or 0. A "purchases updated" broadcast
 * changes the value only when the store holds that purchase. The last test sets pro mode directly
 * and checks that the builder screen unlocks every template and hides its ad.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.billing.ProModePrefs;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.models.SingleViewModel;
import playbilling.PlayBillingClient;

/** Pro mode: set and cleared by BillingManager's purchase check at start, and what it unlocks. */
@RunWith(RobolectricTestRunner.class)
public class ProModeTest {

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
    }

    @After
    public void tearDown() {
        // ownedPurchases is static, so without clearing it a purchase added in one test would
        // still be owned in the next.
        PlayBillingClient.ownedPurchases.clear();
    }

    static int storedProMode() {
        // -1 stands for never written, so it differs from 0, which the purchase check writes when
        // nothing is owned.
        return context().getSharedPreferences("proMode", 0).getInt("proMode", -1);
    }

    static void storeOwns(String json) throws JSONException {
        // The Purchase is built from the original JSON and a signature string, the same pair the
        // billing library parses.
        PlayBillingClient.ownedPurchases.add(new Purchase(json, "signature"));
    }

    @Test
    public void anOwnedLifetimePurchaseTurnsProModeOnAndHidesTheAd() throws JSONException {
        installPlayStore();
        // An owned lifetime product in the purchased state, already acknowledged.
        storeOwns("{\"productId\":\"asn.ark.amazfit_remove_ads_lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}");
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        // The check runs asynchronously after start, so the test waits for the stored value rather
        // than asserting right away.
        idleUntil("the purchase check", () -> storedProMode() == 1);
        // Pro mode hides the native ad on the main screen.
        assertEquals(View.GONE, screen.findViewById(R.id.native_ad).getVisibility());
        screen.bottomNavigationView.findViewById(R.id.menu).performClick();
        // With pro mode on, the remove-ads row only shows a thanks toast instead of starting a
        // purchase.
        screen.helpSheetView.findViewById(R.id.removeAllAds).performClick();
        assertEquals(screen.getString(R.string.you_are_already_a_premium_member_thanks_for_your_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnedSubscriptionTurnsItOnAndNoPurchaseTurnsItOff() throws JSONException {
        installPlayStore();
        storeOwns("{\"productId\":\"asn.ark.removedads3_monthly\",\"purchaseToken\":\"t2\",\"purchaseState\":0,\"acknowledged\":true,\"autoRenewing\":true}");
        // Starting the onboarding screen also runs the check, and an auto-renewing subscription is
        // enough to turn pro mode on.
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        idleUntil("the subscriptions check", () -> storedProMode() == 1);

        PlayBillingClient.ownedPurchases.clear();
        // A second start with no purchases owned turns pro mode back off, so the check also clears
        // the flag and does not only set it.
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        idleUntil("the check that finds nothing", () -> storedProMode() == 0);
    }

    /** The store's "purchases updated" broadcast of one purchase, as after a purchase flow. */
    static void broadcastPurchase(String json) {
        // The extras carry a success response code and a list holding a single purchase JSON.
        context().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json))));
        // Receivers run on the main looper, so idling it makes the broadcast handled before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPurchasesUpdatedBroadcastTurnsProModeOnOnlyForWhatTheStoreHolds() throws JSONException {
        installPlayStore();
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        idleUntil("the check that finds nothing", () -> storedProMode() == 0);
        String lifetime = "{\"productId\":\"asn.ark.amazfit_remove_ads_lifetime\",\"purchaseToken\":\"t3\",\"purchaseState\":0,\"acknowledged\":true}";
        // An empty purchase object must be ignored without failing.
        broadcastPurchase("{}");
        broadcastPurchase(lifetime);
        // A lifetime purchase the store does not hold leaves pro mode off, so the broadcast data
        // alone is not trusted.
        assertEquals(0, storedProMode());
        storeOwns(lifetime);
        // After the store holds the same purchase, the same broadcast turns pro mode on.
        broadcastPurchase(lifetime);
        assertEquals(1, storedProMode());
    }

    @Test
    public void inProModeEveryTemplateIsUnlocked() {
        // Sets the flag directly, without any billing check.
        ProModePrefs.setProMode(context());
        CustomWatchFace screen = Robolectric.buildActivity(CustomWatchFace.class).setup().get();
        // The templates load asynchronously, and the adapter appears only once they have arrived.
        idleUntil("the templates", () -> screen.adapter != null);
        // Five templates are expected, and none may be locked in pro mode.
        assertEquals(5, screen.watchFaces.size());
        for (SingleViewModel face : screen.watchFaces) {
            assertFalse(face.objectId, face.isLocked());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.native_ad).getVisibility());
        CustomWatchFaceTest.row(screen, 0).mainLayout.performClick();
        // An unlocked first row opens its template right away, and the started intent carries that
        // template's object.
        assertEquals("8E8EmsO4QJ", ((SingleViewModel) nextStarted(screen).getSerializableExtra("object")).objectId);
    }
}
