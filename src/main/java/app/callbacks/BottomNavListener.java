/*
 * Routes bottom navigation taps on the primary screen. Search and trending start their activities.
 * Filter opens a non-cancelable sheet and restores its analog and digital chips from the screen's
 * saved flags. The menu item opens a help sheet and gives each of its entries a listener from this
 * package. Every listener built here keeps this object and reaches the screen through its screen
 * field, so the screen's views and dialogs must exist before any item is tapped.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.TrendingActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final PrimaryScreen screen;
    public BottomNavListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        // An item id that matches no case does nothing and still returns false.
        switch (item.getItemId()) {
            case R.id.searchMenu: {
                intent = new Intent(screen, FindWatchesActivity.class);
                screen.startActivity(intent);
            }
            break;

            case R.id.filterMenu: {
                // The chips are reset from the saved flags each time the sheet opens, so they show
                // those flags rather than whatever state the chips were last left in.
                screen.analogChip.setChecked(screen.analogSelected);
                screen.digitalChip.setChecked(screen.digitalSelected);
                screen.bottomSheetDialog.setContentView(screen.filterSheetView);
                // Back presses and outside taps will not close this sheet, so the close button's
                // DismissDialogClick is the way out that is wired here.
                screen.bottomSheetDialog.setCancelable(false);
                screen.bottomSheetDialog.show();
                // Both buttons get new listeners each time the sheet opens, which replace the
                // previous ones.
                View filterBtn = screen.filterSheetView.findViewById(R.id.filter_button);
                filterBtn.setOnClickListener(new FilterApplyClick(this));
                View closeBtn = screen.filterSheetView.findViewById(R.id.close_filter_view);
                closeBtn.setOnClickListener(new DismissDialogClick(this));
            }
            break;

            case R.id.menu: {
                screen.secondBottomSheetDialog.setContentView(screen.helpSheetView);
                // setPeekHeight takes pixels, so the collapsed height of 1000 varies in physical
                // size with screen density.
                screen.secondBottomSheetDialog.getBehavior().setPeekHeight(1000);
                screen.secondBottomSheetDialog.show();
                // device must be a valid index into WatchUtils.modelNames.
                String selectedDevice = screen.getResources().getString(R.string.your_device) + WatchUtils.modelNames.get(screen.device);
                screen.yourDeviceText.setText(selectedDevice);
                // Listeners are paired with entries by class, not by id name: openLinkYT runs
                // SelectCategoryClick and selectWatchType runs ReloadClick.
                screen.helpSheetView.findViewById(R.id.openLinkYT).setOnClickListener(new SelectCategoryClick(this));
                screen.helpSheetView.findViewById(R.id.openAboutUs).setOnClickListener(new AboutUsClick(this));
                screen.helpSheetView.findViewById(R.id.selectWatchType).setOnClickListener(new ReloadClick(this));
                screen.helpSheetView.findViewById(R.id.openRateUs).setOnClickListener(new RateUsClickListener(this));
                screen.helpSheetView.findViewById(R.id.addAWatchFace).setOnClickListener(new AddWatchFaceClickListener(this));
                screen.helpSheetView.findViewById(R.id.favsOpen).setOnClickListener(new FavoritesClickListener(this));
                screen.helpSheetView.findViewById(R.id.makeCustomWatchFace).setOnClickListener(new CustomWatchFaceClickListener(this));
                screen.helpSheetView.findViewById(R.id.removeAllAds).setOnClickListener(new RemoveAdsClickListener(this));
                screen.helpSheetView.findViewById(R.id.randomWatchface).setOnClickListener(new RandomWatchFaceClickListener(this));
            }
            break;

            case R.id.trendingMenu: {
                intent = new Intent(screen, TrendingActivity.class);
                screen.startActivity(intent);
            }
            break;
        }
        // Every item is an action, so none is left drawn as selected.
        return false;
    }
}
