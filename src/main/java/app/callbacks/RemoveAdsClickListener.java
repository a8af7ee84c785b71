/*
 * Users already in pro mode only get a thank-you toast. For everyone else, it builds and shows the
 * plan picker dialog on the primary screen. It inflates the buy-options layout, fills three prices
 * from the screen's billing manager, and wires each plan panel, the buy button and the back icon.
 * The builder and the dialog are stored on the screen.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.ProModePrefs;

import asn.ark.amazfitwatches.R;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final BottomNavListener navListener;
    public RemoveAdsClickListener(BottomNavListener navListener) {
        this.navListener = navListener;
    }
    @Override
    public final void onClick(View v) {
        if (ProModePrefs.isProMode(navListener.screen)) {
            Toast.makeText(
                    navListener.screen,
                    navListener.screen.getResources().getString(R.string.you_are_already_a_premium_member_thanks_for_your_support),
                    Toast.LENGTH_LONG
            ).show();
        } else {
            // Each tap makes a new builder and dialog, replacing any earlier ones, so these screen
            // fields always point at the latest dialog.
            navListener.screen.builder = new androidx.appcompat.app.AlertDialog.Builder(navListener.screen);
            // Each new dialog opens on the monthly plan, as its layout shows.
            navListener.screen.selectedTab = 0;
            View viewInflated = navListener.screen.getLayoutInflater()
                    .inflate(R.layout.layout_buy_option_pager_screen, null);
            Button book = viewInflated.findViewById(R.id.buy_option_onboarding);
            final Button cancel = viewInflated.findViewById(R.id.cancel_option_onboarding);
            ImageView back = viewInflated.findViewById(R.id.back_in_view_pager);
            LinearLayout mOffer = viewInflated.findViewById(R.id.monthly_offer);
            LinearLayout lOffer = viewInflated.findViewById(R.id.half_yearly_offer);
            LinearLayout hOffer = viewInflated.findViewById(R.id.lifetime_offer);
            TextView planDescriptionView = viewInflated.findViewById(R.id.plan_description);

            TextView monthlyPrice = viewInflated.findViewById(R.id.monthly_offer_price);
            TextView monthlyPriceMonthly = viewInflated.findViewById(R.id.monthly_offer_price_monthly);
            TextView halfYPrice = viewInflated.findViewById(R.id.half_yearly_offer_price);
            TextView halfYPriceMonthly = viewInflated.findViewById(R.id.half_yearly_offer_price_monthly);
            TextView lifePrice = viewInflated.findViewById(R.id.lifetime_offer_price);

            // The prices are read from screen.billingManager each time the dialog opens.
            monthlyPrice.setText(navListener.screen.billingManager.getMonthlyPrice());
            halfYPrice.setText(navListener.screen.billingManager.getHalfYearlyPrice());
            lifePrice.setText(navListener.screen.billingManager.getLifetimePrice());

            // The panel arguments are reordered for each listener so the tapped panel comes first.
            // By their ids, lOffer holds the half-yearly panel and hOffer holds the lifetime
            // panel.
            mOffer.setOnClickListener(new PrimaryMonthlyClickListener(
                    navListener.screen, mOffer, hOffer, lOffer, planDescriptionView));
            lOffer.setOnClickListener(new HalfYearlyTabClickListener(
                    navListener.screen, lOffer, mOffer, hOffer, planDescriptionView));
            hOffer.setOnClickListener(new LifetimeTabClickListener(
                    navListener.screen, hOffer, mOffer, lOffer, planDescriptionView));
            // With cancel hidden, the back icon is the only close control in this layout that gets
            // a listener here.
            cancel.setVisibility(View.GONE);
            book.setOnClickListener(new PaywallPurchaseClickListener(0, navListener.screen));
            back.setOnClickListener(new ClickActionListener(0, navListener.screen));
            navListener.screen.builder.setView(viewInflated);
            navListener.screen.onlyAlertDialog = navListener.screen.builder.create();

            // The window exists once create() has run, and the animation style must be set before
            // show() to take effect.
            Window window = navListener.screen.onlyAlertDialog.getWindow();
            window.getAttributes().windowAnimations = R.style.DialogAnimation;

            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            navListener.screen.onlyAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            navListener.screen.onlyAlertDialog.show();
        }
    }
}
