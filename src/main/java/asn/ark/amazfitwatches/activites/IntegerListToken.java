package asn.ark.amazfitwatches.activites;

import app.types.TypeToken;

import java.util.ArrayList;

/**
 * Carries the ArrayList<Integer> type for decoding the saved chip ids.
 */
public final class IntegerListToken extends TypeToken<ArrayList<Integer>> {}
