// Stub of the Kotlin standard library's ArraysKt, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package collections;

import java.util.List;

public class ArrayUtils {
    public static List toList(int[] values) {
        throw new UnsupportedOperationException();
    }
}
