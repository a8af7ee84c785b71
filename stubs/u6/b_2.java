// Stub of Google Play services' ObjectWrapper (minified u6.b_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package u6;

public class b_2<T> {
    public b_2(T value) {
    }
}
