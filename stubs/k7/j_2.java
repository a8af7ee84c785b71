// Stub of Google Play services Tasks' TaskCompletionSource (minified k7.j_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package k7;

public interface j_2 {
    void c(Exception exception);

    void d(Object result);
}
