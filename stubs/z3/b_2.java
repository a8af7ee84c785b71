// Stand-in for the watch-device SDK's connection manager (direct sync). No watch is reachable on
// this machine: there is no Bluetooth radio behind it, so no watch is ever found and every sync
// ends in the listener's failure call; SingleWatchFaceActivity.sync("directSync") reports that
// through the failure listener (SyncFailureListener: toast, progress dialog closed, sync_failed).
package z3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class b_2 {
    private static b_2 instance;

    // watches found in range; nothing is found without a radio
    public final ArrayList<a_2> found = new ArrayList<>();
    public final HashMap<a_2, c4.h_2> listeners = new HashMap<>();

    public static synchronized b_2 c() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    // connects to the watch (any watch in range when its address is null) to send the face
    public void sync(a_2 device, c4.h_2 listener) {
        listeners.put(device, listener);
        String message = "No watch reachable" + (device.address == null ? "" : " at " + device.address);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c4.h_2 registered = listeners.get(device);
                if (registered != null) {
                    registered.c(1, device, message);
                }
            }
        });
    }

    // removes the listener of this watch
    public void a(a_2 device) {
        listeners.remove(device);
    }

    // forgets this watch
    public void b(a_2 device) {
        found.remove(device);
    }
}
