/*
 * Gson type token giving ArrayList<String> for parsing stored language lists.
 */
package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
