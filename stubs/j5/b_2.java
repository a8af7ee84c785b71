// Stub of a Firebase datatransport internal (SynchronizationGuard, minified j5.b_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package j5;

public class b_2 {
    public interface a_2 {
        Object a();
    }
}
