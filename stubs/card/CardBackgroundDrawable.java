// Stub of cardview's RoundRectDrawable, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class CardBackgroundDrawable extends Drawable {
    public float padding;
    public float radius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    public abstract void updateBounds(Rect bounds);
}
