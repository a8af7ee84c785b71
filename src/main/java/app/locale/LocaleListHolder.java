/*
 * Stateless holder whose static block creates an empty LocaleList. equals returns false for other
 * types but throws NullPointerException for any instance of this class. hashCode and toString
 * always throw.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    static {
        new LocaleList(new Locale[0]);
    }

    // Comparison, hashing and printing are not supported by this holder.
    @Override
    public final boolean equals(Object object) {
        if (object instanceof LocaleListHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
