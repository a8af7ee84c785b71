// Stand-in for QuadFlask's ColorWheelRenderer (com.flask.colorpicker, not served): decides the colour of
// each cell of the picker's density x density grid.
package colorwheel;

public interface WheelRenderer {
    /** Colour of cell (x, y) of a density x density grid, or 0 where the wheel has no cell. */
    int cellColor(int x, int y, int density);
}
