package asn.ark.amazfitwatches.activites;

import java.util.ArrayList;

import app.types.a_2;

/**
 * Carries ArrayList<String>; FavoritesScreen reads the saved liked ids with it.
 */
public final class LikedIdsTypeToken extends a_2<ArrayList<String>> {
}
