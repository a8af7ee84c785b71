/*
 * Gson TypeToken subclass that captures the generic type ArrayList<String> for deserialization.
 */
package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

public final class WatchFaceNameListType extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
