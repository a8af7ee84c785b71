// Stub of a listenable-result callback type, named only by the kept library-internal Listenable: declaration only, never reached.
package app.listener;

public interface ResultCallback {
}
