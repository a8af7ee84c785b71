/*
 * Keeps the pro-mode flag as the int 1 under the key "proMode", in a private SharedPreferences
 * file with the same name. isProMode treats a missing entry, or any value other than 1, as false.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProModePrefs {

    private static final String PREFS_KEY = "proMode";

    public static boolean isProMode(final Context context) {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getInt(PREFS_KEY, 0) == 1;
    }

    public static void setProMode(final Context context) {
        SharedPreferences.Editor preferencesEditor =
                context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        // Nothing in this file writes a value other than 1, so once set the flag stays set.
        preferencesEditor.putInt(PREFS_KEY, 1);
        // apply() updates the in-memory preferences at once and writes to disk later, so an
        // isProMode call made right after this returns true.
        preferencesEditor.apply();
    }
}
