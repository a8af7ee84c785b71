/*
 * Gson TypeToken subclass that records ArrayList<String> as its generic target type.
 */
package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

public final class WatchFaceTagListType extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
