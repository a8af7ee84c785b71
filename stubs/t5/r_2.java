// Stub of a Google Mobile Ads SDK internal (minified t5.r_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package t5;

import w5.f1_2;

public class r_2 {
    public static r_2 z;

    public f1_2 c;
}
