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

/**
 * Handles bottom navigation selections. Item ids not listed in the switch are ignored.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final PrimaryScreen screen;
    public BottomNavListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.searchMenu: {
                intent = new Intent(screen, FindWatchesActivity.class);
                screen.startActivity(intent);
            }
            break;

            case R.id.filterMenu: {
                // The checkboxes are reset from the stored flags every time the dialog opens.
                screen.filterOptionA.setChecked(screen.filterOptionAChecked);
                screen.filterOptionB.setChecked(screen.filterOptionBChecked);
                screen.filterDialog.setContentView(screen.filterView);
                // Not cancelable, so back presses and taps outside leave the dialog open.
                screen.filterDialog.setCancelable(false);
                screen.filterDialog.show();
                // Both buttons get new listeners on each opening, replacing the ones attached
                // before.
                View filterBtn = screen.filterView.findViewById(R.id.filter_button);
                filterBtn.setOnClickListener(new FilterApplyClick(this));
                View closeBtn = screen.filterView.findViewById(R.id.close_filter_view);
                closeBtn.setOnClickListener(new DismissDialogClick(this));
            }
            break;

            case R.id.menu: {
                screen.menuDialog.setContentView(screen.menuView);
                screen.menuDialog.d().C(1000);
                screen.menuDialog.show();
                // selectedWatchIndex must be a valid index into WatchUtils.modelNames.
                String selectedDevice = screen.getResources().getString(R.string.your_device) + WatchUtils.modelNames.get(screen.selectedWatchIndex);
                screen.deviceText.setText(selectedDevice);
                // Every menu opening binds fresh listeners, all sharing this instance and its
                // screen.
                screen.menuView.findViewById(R.id.openLinkYT).setOnClickListener(new SelectCategoryClick(this));
                screen.menuView.findViewById(R.id.openAboutUs).setOnClickListener(new AboutUsClick(this));
                screen.menuView.findViewById(R.id.selectWatchType).setOnClickListener(new ReloadClick(this));
                screen.menuView.findViewById(R.id.openRateUs).setOnClickListener(new RateUsClickListener(this));
                screen.menuView.findViewById(R.id.addAWatchFace).setOnClickListener(new AddWatchFaceClickListener(this));
                screen.menuView.findViewById(R.id.favsOpen).setOnClickListener(new FavoritesClickListener(this));
                screen.menuView.findViewById(R.id.makeCustomWatchFace).setOnClickListener(new CustomWatchFaceClickListener(this));
                screen.menuView.findViewById(R.id.removeAllAds).setOnClickListener(new RemoveAdsClickListener(this));
                screen.menuView.findViewById(R.id.randomWatchface).setOnClickListener(new RandomWatchFaceClickListener(this));
            }
            break;

            case R.id.trendingMenu: {
                intent = new Intent(screen, TrendingActivity.class);
                screen.startActivity(intent);
            }
            break;
        }
    }
}
