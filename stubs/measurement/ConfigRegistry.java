// Stub of a Firebase measurement internal, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package measurement;

import java.util.List;

public class ConfigRegistry {
    public static List entries;
}
