// Stub of a Fetch2 core internal (Func, minified qb.k_2), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package qb;

public interface k_2 {
    void d(Object value);
}
