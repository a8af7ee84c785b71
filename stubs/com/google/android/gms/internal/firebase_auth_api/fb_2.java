// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.fb_2), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;

public class fb_2 {
    public static Object a(String json, Class type) throws JSONException, ja_2 {
        throw new UnsupportedOperationException();
    }
}
