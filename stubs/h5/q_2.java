// Stub of a Firebase datatransport internal (Uploader, minified h5.q_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package h5;

public abstract class q_2 {
    public q_2 c;

    public abstract void l(Iterable events);
}
