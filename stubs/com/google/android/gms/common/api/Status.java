// Stub of Google Play services' Status (no play-services library is on the build, DESIGN §1), named only by the kept library-internal TaskHolder (DESIGN §2B): declaration only, never reached.
package com.google.android.gms.common.api;

public class Status {
    public Status(int statusCode, String statusMessage) {
    }
}
