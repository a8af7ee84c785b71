// Stub of a Google Mobile Ads SDK internal (minified w5.h0_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package w5;

import android.os.RemoteException;

import u6.b_2;

public interface h0_2 {
    void zze(b_2 context) throws RemoteException;
}
