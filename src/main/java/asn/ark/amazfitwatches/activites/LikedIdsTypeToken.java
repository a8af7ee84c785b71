/*
 * Gson type token giving ArrayList<String> for parsing the stored liked ids.
 */
package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class LikedIdsTypeToken extends TypeToken<ArrayList<String>> {
}
