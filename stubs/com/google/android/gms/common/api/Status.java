// Stub of Google Play services' Status (no play-services library is on the build), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.common.api;

public class Status {
    public Status(int statusCode, String statusMessage) {
    }
}
