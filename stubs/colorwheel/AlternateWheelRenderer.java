// Stand-in for QuadFlask's SimpleColorWheelRenderer (com.flask.colorpicker, not served): a wheel with the
// hue around the centre and the brightness growing outwards from black.
package colorwheel;

import android.graphics.Color;

public class AlternateWheelRenderer implements WheelRenderer {
    @Override
    public int colorAt(float hue, float radius) {
        return Color.HSVToColor(new float[]{hue, 1f, radius});
    }
}
