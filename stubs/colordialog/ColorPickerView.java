// Stand-in for QuadFlask's ColorPickerView (com.flask.colorpicker, not served): draws density x density
// colour cells laid out by the renderer and an alpha row when showAlpha; a tapped cell sets the selected
// colour (an alpha cell its transparency).
package colordialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorwheel.WheelRenderer;

/**
 * Draws the colours as a square grid of density cells a side and keeps the alpha row inside this
 * same view. QuadFlask's view instead lays its colour circles out in rings around the wheel, and
 * transparency comes from a separate alpha slider that its dialog builder adds.
 */
public class ColorPickerView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public WheelRenderer renderer;
    public int density = 10;
    public boolean showAlpha;
    public int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        requestLayout();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int rows() {
        return density + (showAlpha ? 1 : 0);
    }

    /** Colour cells are rows 0..density-1; the alpha row follows them when shown. */
    public void selectCell(int x, int y) {
        if (y < density) {
            int color = renderer.cellColor(x, y, density);
            if (color != 0) {
                selectedColor = (selectedColor & 0xFF000000) | (color & 0x00FFFFFF);
            }
        } else if (showAlpha && y == density) {
            int alpha = 255 * (x + 1) / density;
            selectedColor = (alpha << 24) | (selectedColor & 0x00FFFFFF);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * rows() / density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            selectCell((int) (event.getX() / cell), (int) (event.getY() / cell));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int y = 0; y < density; y++) {
            for (int x = 0; x < density; x++) {
                int color = renderer.cellColor(x, y, density);
                if (color != 0) {
                    paint.setColor(color);
                    canvas.drawCircle((x + 0.5f) * cell, (y + 0.5f) * cell, cell * 0.45f, paint);
                }
            }
        }
        if (showAlpha) {
            for (int x = 0; x < density; x++) {
                paint.setColor(((255 * (x + 1) / density) << 24) | (selectedColor & 0x00FFFFFF));
                canvas.drawRect(x * cell, density * cell, (x + 1) * cell, (density + 1) * cell, paint);
            }
        }
    }
}
