// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.od2), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class od2 extends Exception {
}
