package watchface;

/**
 * Progress of an image export as the editor sees it: messages on the way, then done.
 */
public interface WatchFaceCallback {
    void onProgress(String message);

    void onDone();
}
