// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.hb_2), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

public class hb_2 {
}
