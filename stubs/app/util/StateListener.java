// Stub of an SDK internal listener type merged into app.util by the minifier, named only by the kept library-internal Dispatcher: declaration only, never reached.
package app.util;

public interface StateListener {
}
