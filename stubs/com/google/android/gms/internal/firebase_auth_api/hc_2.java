// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.hc_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

public class hc_2 {
    public hc_2(String accessToken, String refreshToken, Long expiresIn, String tokenType) {
    }
}
