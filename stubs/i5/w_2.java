// Stub of a Firebase datatransport internal (SQLiteEventStore, minified i5.w_2), named only by the kept library-internal FileEntryReader and TransportCallbacks: declaration only, never reached.
package i5;

import android.database.Cursor;

public class w_2 {
    public static Object v0(Cursor cursor, p mapper) {
        throw new UnsupportedOperationException();
    }

    public interface a_2 {
        Object apply(Object value);
    }
}
