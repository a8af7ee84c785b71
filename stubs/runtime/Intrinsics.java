// Stub of the Kotlin standard library's Intrinsics, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package runtime;

public class Intrinsics {
    public static void e(Object value, String name) {
        throw new UnsupportedOperationException();
    }

    public static void d(Object value, String expression) {
        throw new UnsupportedOperationException();
    }
}
