// Stub of the Kotlin standard library's CollectionsKt, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package collections;

import java.util.Collection;

public class CollectionUtils {
    public static int[] toIntArray(Collection values) {
        throw new UnsupportedOperationException();
    }
}
