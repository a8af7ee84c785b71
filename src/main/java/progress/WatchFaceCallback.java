package progress;

/**
 * Progress of one custom-face step (template download, image download): status text, then completion.
 */
public interface WatchFaceCallback {
    void setStatus(String status);

    void complete();
}
