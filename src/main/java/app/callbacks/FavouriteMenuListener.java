/*
 * Handles the watch-face screen's bottom navigation. The favourite item toggles whether the
 * current watch face's objectId is in the activity's favourites list and swaps the item's icon to
 * match. The back item behaves like the back button.
 */
package app.callbacks;

import android.view.MenuItem;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FavouriteMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final SingleWatchFaceActivity activity;

    public FavouriteMenuListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.FavouriteMenu){
            if(activity.isFavourite){
                activity.isFavourite = false;
                String remove = null;
                // The loop scans the whole list and keeps the last entry equal to the objectId. If
                // nothing matches, remove stays null and remove(null) is called. remove(Object)
                // drops only the first equal entry.
                for (String s : activity.favourites) {
                    if(activity.watchFace.objectId.equals(s)){
                        remove = s;
                    }
                }
                activity.favourites.remove(remove);
                item.setIcon(ContextCompat.getDrawable(activity, R.drawable.baseline_favorite_border_white_18));
            }else {
                activity.isFavourite = true;
                // A new favourite goes to the front of the list, at index 0.
                activity.favourites.add(0, activity.watchFace.objectId);
                item.setIcon(ContextCompat.getDrawable(activity, R.drawable.baseline_favorite_white_18));
            }
        }else if(item.getItemId() == R.id.backMenu){
            activity.onBackPressed();
        }
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false;
    }
}
