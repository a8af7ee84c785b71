/*
 * Checks the rule shared by three paywalls, opened from CustomWatchFace, from PrimaryScreen's help
 * sheet and from the detail screen. eachPlanBuysItsProduct first checks the fallback prices, the
 * failure toast and the analytics event while nothing is cached. It then swaps in a
 * PlayBillingClient that records each purchase flow's response code. For each plan it caches only
 * that plan's product, so a new flow proves the chosen plan's product was bought.
 * reopenedBuysMonthly then expects a fourth flow with only monthly cached, after the dialog is
 * closed and opened again.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingManager;
import app.billing.ProModePrefs;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import playbilling.PlayBillingClient;
import playbilling.ProductInfo;

/**
 * The rule every paywall shares: BillingManager's prices, the chosen plan highlighted with its description, and the
 * chosen plan's product bought. (The onboarding page's rule is in OnboardingTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * The three arrays are index-aligned: monthly, half-yearly, lifetime.
     */
    static final String[] PRODUCTS = {"asn.ark.removedads3_monthly", "asn.ark.removedads3_half_yearly_new", "asn.ark.amazfit_remove_ads_lifetime"};
    static final int[] PANELS = {R.id.monthly_offer, R.id.half_yearly_offer, R.id.lifetime_offer};
    static final int[] DESCRIPTIONS = {R.string.monthly_desc, R.string.half_yearly_desc, R.string.lifetime_desc};

    @Before
    public void setUp() {
        useLocalServer();
        storeWatchType(0);
        // Pre-stores channel 3, the value the news dialog records once shown.
        context().getSharedPreferences("channel", 0).edit().putInt("channel", 3).commit();
        // Clearing the log makes get(0) of the analytics tag this paywall's own event.
        ShadowLog.clear();
    }

    /** What the store sells under this id: one offer with a token and a price. */
    static ProductInfo product(String id) {
        // Each product carries both a subscription offer and a one-time offer, so one helper
        // serves the subscription plans and lifetime alike.
        ProductInfo product = new ProductInfo();
        product.productId = id;
        ProductInfo.PhasePrice price = new ProductInfo.PhasePrice();
        // Prices are in micros, millionths of a unit: 2990000 is 2.99.
        price.priceMicros = 2990000;
        price.formattedPrice = "€2.99";
        ProductInfo.SubscriptionOffer offer = new ProductInfo.SubscriptionOffer();
        offer.offerToken = "offer";
        offer.pricingPhases = new ProductInfo.PricingPhases();
        offer.pricingPhases.phaseList = Collections.singletonList(price);
        product.subscriptionOffers = Collections.singletonList(offer);
        product.oneTimeOffer = new ProductInfo.OneTimeOffer();
        product.oneTimeOffer.offerToken = "offer";
        product.oneTimeOffer.formattedPrice = "€2.99";
        return product;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Fallback prices; unpaid, buying ends in the toast with pro mode off; then for each plan, with only its product in
     * BillingManager's cache, choosing the panel highlights it and buying reaches the store's purchase flow. Returns the
     * flows' response codes; lifetime is chosen last.
     */
    static List<Integer> eachPlanBuysItsProduct(AppCompatActivity host, BillingManager billing, Dialog paywall, String from) {
        assertEquals("$1.50", text(paywall, R.id.monthly_offer_price));
        assertEquals("$3.00", text(paywall, R.id.half_yearly_offer_price));
        assertEquals("$5.00", text(paywall, R.id.lifetime_offer_price));
        paywall.findViewById(R.id.buy_option_onboarding).performClick();
        // Idling the main looper runs the work the click posted, so the toast or flow has happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Can't process your request right now", ShadowToast.getTextOfLatestToast());
        assertFalse(ProModePrefs.isProMode(host));
        assertEquals("Logging event: InAppPurchaseDialog, params: Bundle[{from=" + from + "}]",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);

        List<Integer> flows = new ArrayList<>();
        // Each purchase flow that reaches the client adds one response code to flows.
        billing.billingClient = new PlayBillingClient(true, host, (outcome, purchases) -> flows.add(outcome.responseCode));
        for (int plan = 0; plan < 3; plan++) {
            ShadowToast.reset();
            // Only this plan's product is cached, so a flow can start only if the chosen panel
            // resolved to this product.
            billing.productDetails.clear();
            billing.productDetails.put(PRODUCTS[plan], product(PRODUCTS[plan]));
            paywall.findViewById(PANELS[plan]).performClick();
            assertEquals(host.getString(DESCRIPTIONS[plan]), text(paywall, R.id.plan_description));
            for (int panel = 0; panel < 3; panel++) {
                assertEquals(panel == plan ? R.drawable.selected_panel_view_pager : R.drawable.ad_border_layout,
                        shadowOf(paywall.findViewById(PANELS[panel]).getBackground()).getCreatedFromResId());
            }
            paywall.findViewById(R.id.buy_option_onboarding).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // One flow per plan so far: plan 0 gives 1, plan 2 gives 3.
            assertEquals(PRODUCTS[plan], plan + 1, flows.size());
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ProModePrefs.isProMode(host));
        return flows;
    }

    /** A paywall opened again after another plan was chosen shows monthly chosen, and buying asks for monthly. */
    static void reopenedBuysMonthly(BillingManager billing, Dialog paywall, List<Integer> flows) {
        // Lifetime was chosen last, yet with only monthly cached a fourth flow shows the reopened
        // dialog went back to monthly.
        billing.productDetails.clear();
        billing.productDetails.put(PRODUCTS[0], product(PRODUCTS[0]));
        paywall.findViewById(R.id.buy_option_onboarding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, flows.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customWatchFaceOfferDialog() {
        CustomWatchFace screen = Robolectric.buildActivity(CustomWatchFace.class).setup().get();
        // showBuyDialog opens offerDialog, which is passed in as the paywall.
        CustomWatchFace.showBuyDialog(screen);
        List<Integer> flows = eachPlanBuysItsProduct(screen, screen.billingManager, screen.offerDialog, "custom");
        screen.offerDialog.findViewById(R.id.back_in_view_pager).performClick();
        assertFalse(screen.offerDialog.isShowing());
        CustomWatchFace.showBuyDialog(screen);
        reopenedBuysMonthly(screen.billingManager, screen.offerDialog, flows);
    }

    @Test
    public void primaryScreenRemoveAdsDialog() {
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class).setup().get();
        screen.bottomNavigationView.findViewById(R.id.menu).performClick();
        // The menu item opens the help sheet, whose removeAllAds entry opens the paywall dialog.
        screen.helpSheetView.findViewById(R.id.removeAllAds).performClick();
        List<Integer> flows = eachPlanBuysItsProduct(screen, screen.billingManager, screen.onlyAlertDialog, "primaryScreen");
        screen.onlyAlertDialog.findViewById(R.id.back_in_view_pager).performClick();
        assertFalse(screen.onlyAlertDialog.isShowing());
        screen.helpSheetView.findViewById(R.id.removeAllAds).performClick();
        reopenedBuysMonthly(screen.billingManager, screen.onlyAlertDialog, flows);
    }

    @Test
    public void detailScreenPaywall() {
        SingleWatchFaceActivity screen = SingleWatchFaceTest.open(SingleWatchFaceTest.face(SingleWatchFaceTest.FACE), null).get();
        // The detail screen's remove-ads button opens the paywall as a plain dialog, fetched from
        // ShadowDialog.
        screen.findViewById(R.id.single_remove_ads).performClick();
        Dialog paywall = ShadowDialog.getLatestDialog();
        List<Integer> flows = eachPlanBuysItsProduct(screen, screen.billing, paywall, "single");
        paywall.findViewById(R.id.back_in_view_pager).performClick();
        assertFalse(paywall.isShowing());
        screen.findViewById(R.id.single_remove_ads).performClick();
        // The reopened paywall is a new dialog, so the latest one is fetched again.
        reopenedBuysMonthly(screen.billing, ShadowDialog.getLatestDialog(), flows);
    }
}
