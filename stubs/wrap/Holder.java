// Stub of Google Play services' ObjectWrapper, named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package wrap;

public class Holder<T> {
    public Holder(T value) {
    }
}
