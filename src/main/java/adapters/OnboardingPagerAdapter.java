/*
 * Supplies the five onboarding pages to a ViewPager. Pages 0 to 3 are built from parallel resource
 * arrays indexed by position. Page 4 is a paywall whose three plan panels share selectedTab
 * through their click listeners, and whose prices come from the handler's BillingManager. Each
 * page view is inflated, added to the container and returned as its own key, so isViewFromObject
 * compares by identity and destroyItem removes that same object.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;

import app.billing.BillingManager;
import app.callbacks.ClickActionListener;
import app.callbacks.PaywallPurchaseClickListener;

import listeners.OnboardingListener;

public final class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * The four resource arrays run in parallel: index n holds page n's animation, body, colour and
     * title, so their lengths and order have to stay in step.
     */
    public final int[] animationResIds = new int[]{R.raw.onboardingwatch, R.raw.onboardingimport, R.raw.onboardingcustom, R.raw.notification, R.raw.premium};
    public final int[] bodyResIds = new int[]{R.string.new_watch_faces_added_body, R.string.import_your_own_watch_face_body, R.string.make_a_custom_watch_face_body, R.string.would_you_like_to_receive_notifications_when_new_watch_faces_become_available_don_t_miss_out_on_the_chance_to_personalize_your_smart_band_in_unique_ways, R.string.unlock_over_100_high_quality_templates_to_make_custom_watch_faces_for_an_easy_one_time_purchase_this_purchase_will_also_remove_all_ads_from_the_app_so_that_you_can_experience_an_ad_free_environment};
    public final int[] colorResIds = new int[]{R.color.greyPager, R.color.greyPager, R.color.greyPager, R.color.grey, R.color.grey};
    /**
     * Always an OnboardingHandler, since the constructor accepts only that type; both the paywall
     * code and NotificationPermissionClickListener cast it back.
     */
    public final OnboardingListener callback;
    public final Context context;
    /**
     * Its length, five, is what getCount() reports, so it sets the number of pages.
     */
    public final int[] titleResIds = new int[]{R.string.new_watch_faces_added_regularly, R.string.import_your_own_watch_face, R.string.make_a_custom_watch_face, R.string.get_notified, R.string.unlock_full_potential};
    /**
     * 0 for monthly, 1 for half-yearly, 2 for lifetime, written by the plan tab listeners; it
     * starts at monthly.
     */
    public int selectedTab = 0;

    public OnboardingPagerAdapter(Context context, OnboardingHandler callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Pages 0-3 show their animation, title, body and background colour; page 3 also gets the
     * notification button. Page 4 is the paywall.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view;
        // The paywall is fixed at index 4, which is the last page while the title array has five
        // entries.
        if (position == 4) {
            view = inflater.inflate(R.layout.layout_buy_option_pager_screen, container, false);
            LinearLayout monthly = view.findViewById(R.id.monthly_offer);
            LinearLayout halfYearly = view.findViewById(R.id.half_yearly_offer);
            LinearLayout lifetime = view.findViewById(R.id.lifetime_offer);
            TextView planDescription = view.findViewById(R.id.plan_description);
            // The clicked panel comes first, the other two follow.
            monthly.setOnClickListener(new MonthlyTabClickListener(this, monthly, halfYearly, lifetime, planDescription));
            halfYearly.setOnClickListener(new HalfYearlyTabClickListener(this, halfYearly, monthly, lifetime, planDescription));
            lifetime.setOnClickListener(new LifetimeTabClickListener(this, lifetime, monthly, halfYearly, planDescription));
            // Prices are read once, when the page is created, so a later price change does not
            // show until the page is built again.
            BillingManager billingManager = ((OnboardingHandler) this.callback).billingManager;
            ((TextView) view.findViewById(R.id.monthly_offer_price)).setText(billingManager.getMonthlyPrice());
            ((TextView) view.findViewById(R.id.half_yearly_offer_price)).setText(billingManager.getHalfYearlyPrice());
            ((TextView) view.findViewById(R.id.lifetime_offer_price)).setText(billingManager.getLifetimePrice());
            view.findViewById(R.id.buy_option_onboarding).setOnClickListener(new PaywallPurchaseClickListener(1, this));
            // Cancel is the way out of onboarding: it opens PrimaryScreen.
            Button cancel = view.findViewById(R.id.cancel_option_onboarding);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new ClickActionListener(1, this));
            // On this page only the cancel control leaves the paywall; the back control is hidden.
            view.findViewById(R.id.back_in_view_pager).setVisibility(View.GONE);
        } else {
            view = inflater.inflate(R.layout.item_onboarding_page, container, false);
            ((LottieAnimationView) view.findViewById(R.id.onboarding_animation)).setAnimation(this.animationResIds[position]);
            ((TextView) view.findViewById(R.id.onboarding_title)).setText(this.titleResIds[position]);
            ((TextView) view.findViewById(R.id.onboarding_body)).setText(this.bodyResIds[position]);
            // The first three pages use greyPager and page 3 uses grey.
            view.setBackgroundColor(ContextCompat.getColor(this.context, this.colorResIds[position]));
            // Only page 3 makes the notify button visible and wires it to the notification
            // permission request.
            if (position == 3) {
                Button notifyButton = view.findViewById(R.id.onboarding_notify_button);
                notifyButton.setVisibility(View.VISIBLE);
                notifyButton.setOnClickListener(new NotificationPermissionClickListener(this));
            }
        }
        // PagerAdapter expects the page to be added to the container here; destroyItem undoes this
        // with the same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
