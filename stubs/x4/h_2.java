// Stub of a Firebase datatransport internal (TransportScheduleCallback, minified x4.h_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package x4;

public interface h_2 {
    void b(Exception exception);
}
