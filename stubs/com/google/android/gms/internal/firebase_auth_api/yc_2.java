// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.yc_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

public class yc_2 {
    public String v;
    public String w;
    public String s;
    public String r;
    public String u;
    public long t;
}
