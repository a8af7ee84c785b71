/*
 * Runs a five-page intro in a ViewPager with a dot indicator and Back and Next buttons, then hands
 * off to PrimaryScreen. pageChangeListener records currentPage, redraws the dots and sets each
 * button's visibility and text. onClick reads currentPage to move the pager. On Android 13 and
 * later, the first Next on the fourth page asks for the notification permission if it isn't
 * granted yet, and the next tap moves on. A BillingManager made in onCreate goes to the pager
 * adapter's handler together with the activity.
 */
package asn.ark.amazfitwatches.activites;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.OnboardingPagerAdapter;

import app.billing.BillingManager;
import listeners.OnboardingListener;

import asn.ark.amazfitwatches.R;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class OnboardingActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager pager;
    public LinearLayout dotsContainer;
    public TextView[] dots;
    /**
     * Sets the number of dots and locates the special pages: pageCount-1 (index 4) is the last
     * page and pageCount-2 (index 3) is the permission page.
     */
    public final int pageCount = 5;
    /**
     * Updated only in onPageSelected. Starts at 0 to match the page the pager opens on.
     */
    public int currentPage = DEFAULT_ZERO;
    public final static int DEFAULT_ZERO = 0;
    public Button backButton, nextButton;
    public FirebaseAnalytics analytics;
    /**
     * Set by the first Next tap on the permission page whatever that tap did, so the permission is
     * asked at most once per activity instance.
     */
    public boolean notificationPermissionRequested = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        BillingManager b = new BillingManager(this);
        analytics = FirebaseAnalytics.getInstance(this);

        pager = findViewById(R.id.viewPagerOnBoarding);
        dotsContainer = findViewById(R.id.linearLayoutOnBoarding);
        backButton = findViewById(R.id.backButtonOnBoarding);
        nextButton = findViewById(R.id.nextButtonOnBoarding);

        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(OnboardingActivity.this, new OnboardingHandler(OnboardingActivity.this, b) {
            @Override
            public void onLinkClick() {

            }
        });

        pager.setAdapter(onboardingPagerAdapter);
        // Gap of 40 pixels between pages while swiping.
        pager.setPageMargin(40);

        // Draws the dots for page 0 up front, because ViewPager does not report the initial page
        // through onPageSelected.
        showPageIndicators(DEFAULT_ZERO);

        pager.addOnPageChangeListener(pageChangeListener);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int i) {

            showPageIndicators(i);
            currentPage = i;

            // First page: Back is INVISIBLE rather than GONE, so it keeps its space and Next does
            // not shift.
            if (i == DEFAULT_ZERO) {

                nextButton.setEnabled(true);
                backButton.setEnabled(false);
                backButton.setVisibility(View.INVISIBLE);

                nextButton.setText(getResources().getString(R.string.next));
                backButton.setText("");
                dotsContainer.setVisibility(View.VISIBLE);

            } else if (i == pageCount - 1) {

                // Last page: both buttons and the dots leave the layout. The Finish and Back texts
                // are still set on the hidden buttons.
                nextButton.setEnabled(true);
                backButton.setEnabled(true);
                backButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);

                nextButton.setText(getResources().getString(R.string.finish));
                backButton.setText(getResources().getString(R.string.back));

                dotsContainer.setVisibility(View.GONE);

            } else {

                // Middle pages show both buttons and the dots.
                nextButton.setEnabled(true);
                backButton.setEnabled(true);
                backButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);

                nextButton.setText(getResources().getString(R.string.next));
                backButton.setText(getResources().getString(R.string.back));

                dotsContainer.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Rebuilds every dot on each call: it empties the container, adds pageCount dimmed bullets at
     * 35sp, then turns the one at currentPage white. The parameter shadows the field and must lie
     * in 0..pageCount-1, or the array index throws.
     */
    public final void showPageIndicators(int currentPage) {

        dots = new TextView[pageCount];
        dotsContainer.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.transparentWhite));

            dotsContainer.addView(dots[i]);
        }

        if (dots.length > DEFAULT_ZERO) {
            dots[currentPage].setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.nextButtonOnBoarding) {
            // On the last page Next starts PrimaryScreen and finishes this activity, so system
            // back does not return to the intro.
            if(currentPage == pageCount - 1) {
                startActivity(new Intent(OnboardingActivity.this, PrimaryScreen.class));
                finish();
            } else if(currentPage == pageCount - 2) {
                // First tap on the fourth page, Android 13 and later, permission not granted: the
                // system request is shown and the pager stays put. Once granted, on older versions
                // or on any later tap, the pager advances.
                if (!notificationPermissionRequested) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int permission = ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                        );
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                    1020
                            );
                        } else {
                            pager.setCurrentItem(currentPage + 1);
                        }
                    } else {
                        pager.setCurrentItem(currentPage + 1);
                    }
                } else {
                    pager.setCurrentItem(currentPage + 1);
                }
                notificationPermissionRequested = true;
            } else {
                pager.setCurrentItem(currentPage + 1);
            }
        } else if (v.getId() == R.id.backButtonOnBoarding) {
            // Back steps one page left. On page 0 the button is disabled and hidden.
            pager.setCurrentItem(currentPage - 1);
        }
    }

    /**
     * The onboarding listener the pager adapter takes; its pages reach the activity and the
     * BillingManager through it.
     */
    public abstract static class OnboardingHandler implements OnboardingListener {
        public final OnboardingActivity activity;
        public final BillingManager billingManager;

        public OnboardingHandler(OnboardingActivity activity, BillingManager billingManager) {
            this.activity = activity;
            this.billingManager = billingManager;
        }
    }
}
