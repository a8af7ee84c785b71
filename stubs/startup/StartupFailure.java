// Stub of androidx.startup's StartupException, named only by the kept library-internal StartupRunner: declaration only, never reached.
package startup;

public class StartupFailure extends RuntimeException {
    public StartupFailure(Throwable cause) {
        super(cause);
    }
}
