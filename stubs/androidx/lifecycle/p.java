// Stub of a Google Play services internal placed in androidx.lifecycle by the minifier (no real class of that name), named only by the kept library-internal Dispatcher and TaskHolder: declaration only, never reached.
package androidx.lifecycle;

import app.util.Dispatcher;

import com.google.android.gms.internal.firebase_auth_api.hc_2;
import com.google.android.gms.internal.firebase_auth_api.ob_2;
import com.google.android.gms.internal.firebase_auth_api.vc_2;

import listeners.ResultListener;

import m2.i;

public abstract class p {
    public static void h(p owner, vc_2 response, ResultListener listener, Dispatcher callback) {
        throw new UnsupportedOperationException();
    }

    public abstract void g(hc_2 token, Object user, String provider, String phoneNumber, Object extra, i client, ob_2 callback);
}
