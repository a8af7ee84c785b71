/*
 * Slides a BottomNavigationView out of sight while nested content scrolls down, and back in while
 * it scrolls up, acting as a CoordinatorLayout behavior. Each layout pass records the view's
 * height in viewHeight. onNestedPreScroll then uses that height as the distance to translate the
 * view. onStartNestedScroll accepts only vertical scrolls, and CoordinatorLayout sends the
 * pre-scroll callbacks only to behaviors that accepted the start.
 */
package asn.ark.amazfitwatches.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {
    /**
     * Distance in pixels the view is pushed down when hiding; it stays zero until onLayoutChild
     * has run.
     */
    public int viewHeight;

    public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, int layoutDirection) {
        BottomNavigationView navigationView = (BottomNavigationView) child;
        this.viewHeight = navigationView.getHeight();
        // Returning false lets CoordinatorLayout lay the child out itself; this override only
        // samples the height.
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        BottomNavigationView navigationView = (BottomNavigationView) child;
        // A positive dy means the content scrolls down; a dy of zero leaves the view where it is.
        if (dy > 0) {
            // for hiding bottom navigation on scroll down
            navigationView.clearAnimation();
            // The consumed array is never written, so the scrolling target still receives the
            // whole scroll distance.
            navigationView.animate().translationY(viewHeight).setDuration(200);
        } else if (dy < 0) {
            // for showing bottom navigation on scroll up
            navigationView.clearAnimation();
            navigationView.animate().translationY(0).setDuration(200);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild, @NonNull View target,
                                       int axes,
                                       int type) {
        BottomNavigationView navigationView = (BottomNavigationView) child;
        // Ensure we react to vertical scrolling
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
