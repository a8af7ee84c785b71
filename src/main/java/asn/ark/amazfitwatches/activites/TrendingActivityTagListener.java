package asn.ark.amazfitwatches.activites;

import adapters.TrendingTagAdapter;

/**
 * The listener TrendingTagAdapter is built with; the tag chips' click listener reaches the screen
 * through it.
 */
public abstract class TrendingActivityTagListener implements TrendingTagAdapter.TrendingTagListener {
    public final TrendingActivity trendingActivity;

    public TrendingActivityTagListener(TrendingActivity trendingActivity) {
        this.trendingActivity = trendingActivity;
    }
}
