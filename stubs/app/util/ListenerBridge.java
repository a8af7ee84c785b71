// Stub of an SDK internal merged into app.util by the minifier, named only by the kept library-internal Dispatcher: declaration only, never reached.
package app.util;

public class ListenerBridge {
    public ListenerBridge(Dispatcher owner, StateListener listener) {
    }
}
