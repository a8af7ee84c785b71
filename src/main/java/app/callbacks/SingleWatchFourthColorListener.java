/*
 * Lets the user pick the fourth color of a SingleWatchFaceActivity from a wheel dialog with an
 * alpha control, no preview and density 12. Pressing OK goes through ColorDialogOkListener, which
 * is handed the builder and a selection listener. The listener saves the pick as hex in
 * fourthColor, the second color SaveWeeksClickListener uses for month images, which are exported
 * only in monthly mode, and fills fourthColorView with it.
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

public final class SingleWatchFourthColorListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;

    public SingleWatchFourthColorListener(SingleWatchFaceActivity activities) {
        this.activity = activities;
    }

    @Override
    public final void onClick(View v) {
        final ColorDialogBuilder builder = new ColorDialogBuilder(activity);
        builder.dialogBuilder.setTitle("Choose color");
        builder.showAlpha = true;
        builder.showPreview = false;
        builder.pickerView.setRenderer(CardViewImpl.createWheelRenderer(1));
        int DEFAULT_DENSITY = 12;
        builder.pickerView.setDensity(DEFAULT_DENSITY);
        ColorSelectedListener listener = new ColorSelectedListener() {
            @Override
            public final void onColorSelected(int selectedColor) {
                // The hex text is parsed straight back by Color.parseColor, so any output of
                // colorToHex that is not in #RRGGBB or #AARRGGBB form throws
                // IllegalArgumentException.
                activity.fourthColor = SingleWatchFaceActivity.colorToHex(activity, selectedColor);
                activity.fourthColorView.setBackgroundColor(Color.parseColor(activity.fourthColor));
            }
        };
        AlertDialog.Builder params = builder.dialogBuilder;
        CharSequence okText = "ok";
        params.setPositiveButton(okText, (new ColorDialogOkListener(builder, listener)));
        builder.create().show();
    }
}
