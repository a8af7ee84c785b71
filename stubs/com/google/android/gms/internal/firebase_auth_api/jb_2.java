// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.jb_2), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

import java.net.HttpURLConnection;

public interface jb_2 {
    void a(HttpURLConnection connection);
}
