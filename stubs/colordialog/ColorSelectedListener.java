// Stand-in for QuadFlask's ColorPickerClickListener (com.flask.colorpicker, not served): gets the colour
// chosen in the picker dialog.
package colordialog;

public interface ColorSelectedListener {
    void onColorSelected(int selectedColor);
}
