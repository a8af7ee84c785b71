// Stub of a Google Play services cloud-messaging internal (Rpc, minified i6.c_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package i6;

import android.os.Bundle;

public interface c_2 {
    k7.i a(Bundle data);
}
