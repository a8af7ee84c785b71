// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.vc_2), named only by the kept library-internal Dispatcher: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

public class vc_2 {
}
