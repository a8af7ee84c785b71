// Stub of a Firebase datatransport internal (minified x4.e), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package x4;

public interface e {
    Object apply(Object value);
}
