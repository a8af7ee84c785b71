package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import app.types.a_2;

/**
 * Carries the ArrayList<Integer> type argument; CustomWatchFace constructs one in onCreate.
 */
public final class IntegerListTypeToken extends a_2<ArrayList<Integer>> {
}
