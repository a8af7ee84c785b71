// Stub of a Google Mobile Ads SDK internal (logging, minified w5.w0), named only by the kept library-internal TaskHolder: declaration only, never reached.
package w5;

public class w0 {
    public static void l(String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
