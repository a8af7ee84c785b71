// Stand-in for the positive-button listener of QuadFlask's ColorPickerDialogBuilder (com.flask.colorpicker,
// not served): hands the picker's selected colour to the listener.
package colordialog;

import android.content.DialogInterface;

public final class ColorDialogOkListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorSelectedListener listener;

    public ColorDialogOkListener(ColorDialogBuilder builder, ColorSelectedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(builder.pickerView.getSelectedColor());
    }
}
