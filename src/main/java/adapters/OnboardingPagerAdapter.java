package adapters;

import android.content.Context;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.OnboardingActivity.OnboardingHandler;

import app.onboarding.OnboardingListener;

/**
 * Data for the five onboarding pages. The four arrays are parallel: index i in each describes page
 * i, so all must keep the same length and order.
 */
public final class OnboardingPagerAdapter extends m1.a_2 {
    public final int[] animationResIds = new int[]{R.raw.onboardingwatch, R.raw.onboardingimport, R.raw.onboardingcustom, R.raw.notification, R.raw.premium};
    public final int[] bodyResIds = new int[]{R.string.new_watch_faces_added_body, R.string.import_your_own_watch_face_body, R.string.make_a_custom_watch_face_body, R.string.would_you_like_to_receive_notifications_when_new_watch_faces_become_available_don_t_miss_out_on_the_chance_to_personalize_your_smart_band_in_unique_ways, R.string.unlock_over_100_high_quality_templates_to_make_custom_watch_faces_for_an_easy_one_time_purchase_this_purchase_will_also_remove_all_ads_from_the_app_so_that_you_can_experience_an_ad_free_environment};
    public final int[] colorResIds = new int[]{R.color.greyPager, R.color.greyPager, R.color.greyPager, R.color.grey, R.color.grey};
    public final OnboardingListener callback;
    public final Context context;
    public final int[] titleResIds = new int[]{R.string.new_watch_faces_added_regularly, R.string.import_your_own_watch_face, R.string.make_a_custom_watch_face, R.string.get_notified, R.string.unlock_full_potential};
    /**
     * The plan tab chosen on the premium page: 0 monthly, 1 half-yearly, 2 lifetime. The tab
     * listeners set it.
     */
    public int selectedTab = 0;

    public OnboardingPagerAdapter(Context context, OnboardingHandler callback) {
        this.context = context;
        this.callback = callback;
    }

}
