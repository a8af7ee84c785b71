// Stub of a Firebase Cloud Messaging internal (a Continuation, minified a5.w_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package a5;

public class w_2 implements k7.a_2 {
    @Override
    public Object x(k7.i task) {
        throw new UnsupportedOperationException();
    }
}
