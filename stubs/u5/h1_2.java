// Stub of a Google Mobile Ads SDK internal (minified u5.h1_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package u5;

import android.os.RemoteException;

public interface h1_2 {
    String c() throws RemoteException;
}
