// Stub of a Firebase datatransport internal (SynchronizationException, minified j5.a_2), named only by the kept library-internal FileEntryReader: declaration only, never reached.
package j5;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
