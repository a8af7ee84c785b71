// Stub of Play Core asset-delivery's OnFailureListener, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package tasks;

public interface FailureListener {
    void onSyncError(Exception exception);
}
