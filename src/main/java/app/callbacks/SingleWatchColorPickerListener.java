/*
 * Opens a color wheel dialog for the first color of a SingleWatchFaceActivity. The dialog shows an
 * alpha control but no preview and uses density 12. Its OK button is wired to
 * ColorDialogOkListener together with a selection listener. That listener stores the color as a
 * hex string in firstColor, which SaveWeeksClickListener passes to the week image export, and
 * paints firstColorView with it.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.cardview.CardViewImpl;
import colordialog.ColorDialogBuilder;
import colordialog.ColorDialogOkListener;
import colordialog.ColorSelectedListener;

public final class SingleWatchColorPickerListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public SingleWatchColorPickerListener(SingleWatchFaceActivity activities) {
        this.activity = activities;
    }

    @Override
    public final void onClick(View v) {
        final ColorDialogBuilder builder = new ColorDialogBuilder(activity);
        builder.dialogBuilder.setTitle("Choose color");

        builder.pickerView.setRenderer(CardViewImpl.createWheelRenderer(1));

        builder.showAlpha = true;
        builder.showPreview = false;
        int DEFAULT_DENSITY = 12;
        builder.pickerView.setDensity(DEFAULT_DENSITY);

        ColorSelectedListener listener = new ColorSelectedListener() {
            @Override
            public final void onColorSelected(int selectedColor) {
                // colorToHex must return text that Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB, or the next line throws IllegalArgumentException.
                activity.firstColor = SingleWatchFaceActivity.colorToHex(activity, selectedColor);
                activity.firstColorView.setBackgroundColor(Color.parseColor(activity.firstColor));
            }
        };
        AlertDialog.Builder params = builder.dialogBuilder;
        CharSequence okText = "ok";
        params.setPositiveButton(okText, (new ColorDialogOkListener(builder, listener)));
        builder.create().show();
    }
}
