package asn.ark.amazfitwatches.activites;

import adapters.PrimaryScreenTagAdapter;

/**
 * The listener PrimaryScreenTagAdapter is built with; the tag chips' click listeners reach the screen
 * through it.
 */
public abstract class PrimaryScreenTagListener implements PrimaryScreenTagAdapter.TagListener {
    public final PrimaryScreen primaryScreen;

    public PrimaryScreenTagListener(PrimaryScreen primaryScreen) {
        this.primaryScreen = primaryScreen;
    }
}
