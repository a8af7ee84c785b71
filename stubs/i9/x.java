// Stub of a Firebase components internal (ComponentContainer, minified i9.x), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package i9;

import java.util.Set;

public interface x {
    Set f(Class type);
}
