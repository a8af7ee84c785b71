// Stand-in for the watch-device SDK's device record (direct sync). No watch is reachable on this
// machine; SingleWatchFaceActivity.sync("directSync") reports that through the failure listener
// (SyncFailureListener: toast, progress dialog closed, sync_failed).
package device;

public class WatchDevice {
    public String name;
    public String address;

    public WatchDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
