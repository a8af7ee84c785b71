// Stub of a Firebase Crashlytics internal (CrashlyticsReportJsonTransform, minified q9.a_2), named only by the kept library-internal FileEntryReader and TransportCallbacks: declaration only, never reached.
package q9;

import android.util.JsonReader;

import java.io.IOException;

public class a_2 {
    public static aa.d_2 a;

    public static Object b(JsonReader reader) throws IOException {
        throw new UnsupportedOperationException();
    }

    public interface a_3 {
        Object a(JsonReader reader) throws IOException;
    }
}
