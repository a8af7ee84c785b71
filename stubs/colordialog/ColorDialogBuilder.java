// Stand-in for QuadFlask's ColorPickerDialogBuilder (com.flask.colorpicker, not served): an AlertDialog
// holding the colour picker view; the caller sets the title and the OK button on dialogBuilder. The picker
// shows no preview row, which every caller turns off (showPreview).
package colordialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorPickerView pickerView;
    public boolean showAlpha;
    public boolean showPreview;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public AlertDialog create() {
        pickerView.showAlpha = showAlpha;
        dialogBuilder.setView(pickerView);
        return dialogBuilder.create();
    }
}
