// Stand-in for the Guava ImmutableList shaded into Play Billing: a read-only list copied from a collection.
package billingsupport;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;

public abstract class CompactList extends AbstractList {
    public static final CompactListIterator sharedIterator = new CompactListIterator(Collections.emptyList());

    public static CompactList copyOf(Collection collection) {
        return new ArrayCompactList(collection.toArray());
    }
}
