// Stub of a Firebase Auth internal listener type, named only by the kept library-internal Dispatcher: declaration only, never reached.
package listeners;

public interface ResultListener {
}
