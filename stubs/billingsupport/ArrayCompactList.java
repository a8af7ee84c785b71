// Stand-in for the Guava RegularImmutableList shaded into Play Billing: a read-only list over an array.
package billingsupport;

public final class ArrayCompactList extends CompactList {
    public static final ArrayCompactList EMPTY = new ArrayCompactList(new Object[0]);

    public final Object[] items;

    public ArrayCompactList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
