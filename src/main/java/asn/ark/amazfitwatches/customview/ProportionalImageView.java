/*
 * Sizes an image view so that, once it holds a drawable, its height follows from the available
 * width and the drawable's own aspect ratio.
 */
package asn.ark.amazfitwatches.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProportionalImageView extends AppCompatImageView {

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision: width 300 with a drawable 400
            // wide and 200 tall gives 300*200/400 = 150.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
