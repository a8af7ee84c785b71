// Stand-in for QuadFlask's FlowerColorWheelRenderer (com.flask.colorpicker, not served): a wheel with the
// hue around the centre and the saturation growing outwards from white.
package colorwheel;

import android.graphics.Color;

public class DefaultWheelRenderer implements WheelRenderer {
    @Override
    public int colorAt(float hue, float radius) {
        return Color.HSVToColor(new float[]{hue, radius, 1f});
    }
}
