package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import app.types.a_2;

/**
 * Carries the ArrayList<String> type argument; CustomWatchFace builds listType from it.
 */
public final class StringListTypeToken extends a_2<ArrayList<String>> {
}
