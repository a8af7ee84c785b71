// Stub of a Google Mobile Ads SDK internal (com.google.android.gms.internal.ads.qq1), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package com.google.android.gms.internal.ads;

public class qq1 {
}
