// Stub of androidx.tracing's Trace, named only by the kept library-internal StartupRunner: declaration only, never reached.
package tracing;

public class TraceGate {
    public static boolean isEnabled() {
        throw new UnsupportedOperationException();
    }
}
