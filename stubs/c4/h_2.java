// Stand-in for the watch-device SDK's sync listener. No watch is reachable on this machine;
// SingleWatchFaceActivity.sync("directSync") reports that through the failure listener
// (SyncFailureListener: toast, progress dialog closed, sync_failed).
package c4;

public interface h_2 {
    // the sync failed with this code and message
    void c(int code, z3.a_2 device, String message);

    void f(z3.a_2 device);
}
