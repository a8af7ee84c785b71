// Stand-in for the watch-device SDK's connection handle of one watch. No watch is reachable on
// this machine; SingleWatchFaceActivity.sync("directSync") reports that through the failure
// listener (SyncFailureListener: toast, progress dialog closed, sync_failed).
package z3;

public class a_2 {
    public final String name;
    public final String address;

    public a_2(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
