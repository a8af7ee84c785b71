// Stub of a Firebase Cloud Messaging internal (minified oa.n_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package oa;

import android.content.Context;
import android.content.Intent;

public class n_2 {
    public static k7.i a(Context context, Intent intent) {
        throw new UnsupportedOperationException();
    }
}
