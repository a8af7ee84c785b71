// Stub of Google Play services Tasks' Continuation (minified k7.a_2), named only by the kept library-internal TaskHolder and TaskContinuation: declaration only, never reached.
package k7;

public interface a_2 {
    Object x(i task);
}
