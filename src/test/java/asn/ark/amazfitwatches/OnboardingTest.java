/*
 * Walks the onboarding pager through its four info pages and onto the paywall page, checking each
 * page's title, body, animation and notify button. It also checks the back and next buttons, the
 * notification permission request, the fallback prices, the plan panels, and the cancel that opens
 * PrimaryScreen. The second test reaches the billing manager through the pager adapter's callback
 * and caches only the lifetime product. Buying that plan raises no toast, while the other two
 * plans end in the failure toast.
 */
package asn.ark.amazfitwatches;

import static asn.ark.amazfitwatches.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import adapters.OnboardingPagerAdapter;
import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import playbilling.ProductInfo;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The three arrays are index-aligned, one entry per info page 0 to 3.
     */
    static final int[] ANIMATIONS = {R.raw.onboardingwatch, R.raw.onboardingimport, R.raw.onboardingcustom, R.raw.notification};
    static final int[] TITLES = {R.string.new_watch_faces_added_regularly, R.string.import_your_own_watch_face, R.string.make_a_custom_watch_face, R.string.get_notified};
    static final int[] BODIES = {R.string.new_watch_faces_added_body, R.string.import_your_own_watch_face_body, R.string.make_a_custom_watch_face_body,
            R.string.would_you_like_to_receive_notifications_when_new_watch_faces_become_available_don_t_miss_out_on_the_chance_to_personalize_your_smart_band_in_unique_ways};

    /** The page of the pager that shows this title. */
    private static View pageShowing(OnboardingActivity activity, int title) {
        // The pager holds only some pages as children, and not in position order, so a page is
        // found by the title it shows.
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            View page = activity.pager.getChildAt(i);
            TextView shown = page.findViewById(R.id.onboarding_title);
            if (shown != null && shown.getText().toString().equals(activity.getString(title))) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + activity.getString(title));
    }

    private static void assertPermissionAsked(PermissionsRequest request) {
        // The app asks for POST_NOTIFICATIONS alone, under request code 1020.
        assertEquals(1020, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
    }

    @Test
    public void pagesLeadToThePaywallWhoseCancelOpensPrimaryScreen() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Five dots: four info pages plus the paywall.
        assertEquals(5, activity.dotsContainer.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i, activity.pager.getCurrentItem());
            View page = pageShowing(activity, TITLES[i]);
            assertEquals(activity.getString(BODIES[i]), ((TextView) page.findViewById(R.id.onboarding_body)).getText().toString());
            LottieAnimationView animation = page.findViewById(R.id.onboarding_animation);
            // The view's animation is awaited, then the same raw resource is loaded through
            // Lottie's factory; assertSame holds only when both come from Lottie's cache for that
            // resource.
            idleUntil("the page's animation", () -> animation.getComposition() != null);
            LottieComposition[] cached = new LottieComposition[1];
            LottieCompositionFactory.fromRawRes(activity, ANIMATIONS[i]).addListener(composition -> cached[0] = composition);
            idleUntil("the cached animation", () -> cached[0] != null);
            assertSame(cached[0], animation.getComposition());
            // Only page 3 shows the notify button.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, page.findViewById(R.id.onboarding_notify_button).getVisibility());
            // On page 2, Back returns to page 1 and Next comes back to 2 before the loop's own
            // Next.
            if (i == 2) {
                activity.backButton.performClick();
                assertEquals(1, activity.pager.getCurrentItem());
                activity.nextButton.performClick();
            }
            // Page 3 gets no Next in the loop, because its Next is checked separately below.
            if (i < 3) {
                activity.nextButton.performClick();
            }
        }

        // page 3: its button and the first Next ask for notifications; the second Next goes on
        pageShowing(activity, TITLES[3]).findViewById(R.id.onboarding_notify_button).performClick();
        PermissionsRequest byButton = shadowOf(activity).getLastRequestedPermission();
        assertPermissionAsked(byButton);
        activity.nextButton.performClick();
        // A new request object proves the first Next asked again, and the pager stays on page 3.
        assertNotSame(byButton, shadowOf(activity).getLastRequestedPermission());
        assertPermissionAsked(shadowOf(activity).getLastRequestedPermission());
        assertEquals(3, activity.pager.getCurrentItem());
        activity.nextButton.performClick();

        // page 4: the paywall
        assertEquals(4, activity.pager.getCurrentItem());
        assertEquals(View.GONE, activity.nextButton.getVisibility());
        assertEquals(View.GONE, activity.dotsContainer.getVisibility());
        // With no store prices available, the paywall shows these fallback prices.
        assertEquals("$1.50", ((TextView) activity.findViewById(R.id.monthly_offer_price)).getText().toString());
        assertEquals("$3.00", ((TextView) activity.findViewById(R.id.half_yearly_offer_price)).getText().toString());
        assertEquals("$5.00", ((TextView) activity.findViewById(R.id.lifetime_offer_price)).getText().toString());
        activity.findViewById(R.id.lifetime_offer).performClick();
        assertEquals(activity.getString(R.string.lifetime_desc), ((TextView) activity.findViewById(R.id.plan_description)).getText().toString());
        activity.findViewById(R.id.buy_option_onboarding).performClick();
        idleUntil("the billing toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Can't process your request right now", ShadowToast.getTextOfLatestToast());
        // Buying logs the InAppPurchaseDialog analytics event with from=onBoarding.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("InAppPurchaseDialog, params: Bundle[{from=onBoarding}]")));

        activity.findViewById(R.id.cancel_option_onboarding).performClick();
        // Cancel starts PrimaryScreen and finishes onboarding.
        assertEquals(PrimaryScreen.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPlanPanelChoosesItsProductAndDescription() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.pager.setCurrentItem(4);
        // The handler is the adapter's callback; it owns the billing manager whose product cache
        // decides whether a buy can proceed.
        OnboardingActivity.OnboardingHandler handler = (OnboardingActivity.OnboardingHandler) ((OnboardingPagerAdapter) activity.pager.getAdapter()).callback;
        // the store knows only the lifetime product: buying it reaches the store, the others end in the toast
        ProductInfo lifetime = new ProductInfo();
        lifetime.oneTimeOffer = new ProductInfo.OneTimeOffer();
        lifetime.oneTimeOffer.offerToken = "offer";
        // Only the lifetime id is cached, and its one-time offer carries a token.
        handler.billingManager.productDetails.put("asn.ark.amazfit_remove_ads_lifetime", lifetime);
        TextView description = activity.findViewById(R.id.plan_description);

        activity.findViewById(R.id.half_yearly_offer).performClick();
        assertEquals(activity.getString(R.string.half_yearly_desc), description.getText().toString());
        // getCreatedFromResId shows which drawable a panel's background was built from: the
        // selected one for the chosen panel and the border for the rest.
        assertEquals(R.drawable.selected_panel_view_pager, shadowOf(activity.findViewById(R.id.half_yearly_offer).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ad_border_layout, shadowOf(activity.findViewById(R.id.lifetime_offer).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.buy_option_onboarding).performClick();
        advance(100);
        assertEquals("Can't process your request right now", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        activity.findViewById(R.id.lifetime_offer).performClick();
        activity.findViewById(R.id.buy_option_onboarding).performClick();
        advance(100);
        // No toast means the lifetime buy went past the failure path.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.monthly_offer).performClick();
        assertEquals(activity.getString(R.string.monthly_desc), description.getText().toString());
        activity.findViewById(R.id.buy_option_onboarding).performClick();
        advance(100);
        assertEquals("Can't process your request right now", ShadowToast.getTextOfLatestToast());
    }
}
