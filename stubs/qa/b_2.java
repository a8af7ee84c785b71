// Stub of a Firebase common internal (DefaultUserAgentPublisher, minified qa.b_2), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package qa;

import java.util.Set;

public class b_2 {
    public b_2(Set versions, c_2 registrar) {
    }
}
