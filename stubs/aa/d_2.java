// Stub of a Firebase encoders internal (DataEncoder, minified aa.d_2), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package aa;

import java.io.IOException;
import java.io.Writer;

public interface d_2 {
    void a(Object value, Writer writer) throws IOException;
}
