// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.ob_2), named only by the kept library-internal Dispatcher, TaskHolder and CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

public interface ob_2 {
    void f(Object response);

    void g(String message);
}
