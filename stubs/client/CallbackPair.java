// Stub of a Firebase Auth internal (a callback pair), named only by the kept library-internal Dispatcher: declaration only, never reached.
package client;

public class CallbackPair {
    public Object first;
    public Object second;
}
