// Stand-in for QuadFlask's ColorWheelRenderer (com.flask.colorpicker, not served): decides the colour of
// each cell of the picker's density x density grid.
package colorwheel;

public interface WheelRenderer {
    /** Colour of cell (x, y) of a density x density grid, or 0 where the wheel has no cell. */
    default int cellColor(int x, int y, int density) {
        float center = (density - 1) / 2f;
        float dx = (x - center) / center;
        float dy = (y - center) / center;
        float radius = (float) Math.hypot(dx, dy);
        // The rim cells reach half a cell past the radius.
        if (radius > 1f + 0.5f / center) {
            return 0;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return colorAt(hue, Math.min(radius, 1f));
    }

    /** Colour at a hue (degrees) and a distance from the centre (0 to 1). */
    int colorAt(float hue, float radius);
}
