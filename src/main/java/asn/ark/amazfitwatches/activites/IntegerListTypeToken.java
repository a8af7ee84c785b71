/*
 * Gson type token whose getType() gives ArrayList<Integer> for generic parsing.
 */
package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
}
