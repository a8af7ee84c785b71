package asn.ark.amazfitwatches.activites;

import listeners.PrimaryScreenListener;

/**
 * The listener PrimaryScreenAdapter is built with; the builder card reaches the screen through it.
 */
public class PrimaryScreenBuildListener implements PrimaryScreenListener {
    public final PrimaryScreen this$0;

    public PrimaryScreenBuildListener(PrimaryScreen primaryScreen) {
        this.this$0 = primaryScreen;
    }
}
