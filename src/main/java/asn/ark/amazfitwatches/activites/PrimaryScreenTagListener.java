package asn.ark.amazfitwatches.activites;

import adapters.TagFilterAdapter2;

/**
 * The listener TagFilterAdapter2 is built with; the tag chips' click listeners reach the screen
 * through it.
 */
public abstract class PrimaryScreenTagListener implements TagFilterAdapter2.TagListener {
    public final PrimaryScreen primaryScreen;

    public PrimaryScreenTagListener(PrimaryScreen primaryScreen) {
        this.primaryScreen = primaryScreen;
    }
}
