// Stub of an androidx.collection internal (ArrayMap, minified r.b_2), named only by the kept library-internal TaskHolder (DESIGN §2B): declaration only, never reached.
package r;

public class b_2<K, V> {
}
