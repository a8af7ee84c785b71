package asn.ark.amazfitwatches.activites;

/**
 * Holds the find screen that SearchResultsCallback fills with search results.
 */
public class FindWatchesQueryListener {
    public FindWatchesActivity activity;
}
