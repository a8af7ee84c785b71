// Stub of a Firebase components internal (ComponentFactory, minified i9.e), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package i9;

public interface e {
    Object c(x container);
}
