// Stand-in for the Guava UnmodifiableListIterator shaded into Play Billing: a read-only iterator over a list.
package billingsupport;

import java.util.Iterator;
import java.util.List;

public final class CompactListIterator implements Iterator {
    public final List list;
    public int position;

    public CompactListIterator(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        return list.get(position++);
    }
}
