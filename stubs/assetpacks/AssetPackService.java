// Stub of a Play Core asset-delivery internal, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package assetpacks;

import logging.Logger;

public class AssetPackService {
    public static Logger logger;
}
