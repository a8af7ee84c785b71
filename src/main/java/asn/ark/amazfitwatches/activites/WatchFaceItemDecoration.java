/*
 * RecyclerView decoration that keeps the superclass's offsets and then sets each item's top offset
 * to 3 pixels.
 */
package asn.ark.amazfitwatches.activites;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WatchFaceItemDecoration extends RecyclerView.ItemDecoration {
	public WatchFaceItemDecoration() {
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.top = 3;
	}

}
