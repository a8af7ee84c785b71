// Stub of a Firebase common internal (LibraryVersionComponent, minified qa.f_2), named only by the kept library-internal FileEntryReader and TransportCallbacks: declaration only, never reached.
package qa;

import android.content.Context;

public class f_2 {
    public interface a_2 {
        String b(Context context);
    }
}
