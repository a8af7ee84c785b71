/*
 * Sets how a window's layout treats the display cutout area, by writing the mode into its layout
 * params.
 */
package app.display;

import android.view.WindowManager;

public final class DisplayCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
