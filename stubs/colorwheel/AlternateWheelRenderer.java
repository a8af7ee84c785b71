// Stand-in for QuadFlask's SimpleColorWheelRenderer (com.flask.colorpicker, not served): a wheel with the
// hue around the centre and the brightness growing outwards from black.
package colorwheel;

import android.graphics.Color;

public class AlternateWheelRenderer implements WheelRenderer {
    @Override
    public int cellColor(int x, int y, int density) {
        float center = (density - 1) / 2f;
        float dx = (x - center) / center;
        float dy = (y - center) / center;
        float radius = (float) Math.hypot(dx, dy);
        // The rim cells reach half a cell past the radius.
        if (radius > 1f + 0.5f / center) {
            return 0;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return Color.HSVToColor(new float[]{hue, 1f, Math.min(radius, 1f)});
    }
}
