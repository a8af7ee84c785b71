/*
 * Gson type token that keeps the ArrayList<Integer> element type for deserializing.
 */
package asn.ark.amazfitwatches.activites;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class IntegerListToken extends TypeToken<ArrayList<Integer>> {}
