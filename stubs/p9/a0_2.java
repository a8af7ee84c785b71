// Stub of a Firebase Crashlytics internal (CrashlyticsReport, minified p9.a0_2), named only by the kept library-internal FileEntryReader and TransportCallbacks: declaration only, never reached.
package p9;

import java.nio.charset.Charset;

public class a0_2 {
    public static Charset a;
}
