/*
 * Intercepting every touch stops the RecyclerView it is added to from scrolling and from passing
 * touches to its items.
 */
package app.callbacks;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ConsumeTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return true;
    }
}
