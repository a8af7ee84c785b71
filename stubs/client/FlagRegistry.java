// Stub of a Google Mobile Ads SDK internal (flag registry), named only by the kept library-internal CrossProcessLock: declaration only, never reached.
package client;

import java.util.Map;

public class FlagRegistry {
    public static FlagRegistry instance;

    public Map values;
}
