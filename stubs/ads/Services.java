// Stub of a Google Mobile Ads SDK internal (services singleton), named only by the kept library-internal Dispatcher: declaration only, never reached.
package ads;

import support.AdUtil;

public class Services {
    public static Services instance;

    public AdUtil adUtil;
}
