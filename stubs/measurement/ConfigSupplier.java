// Stub of a Firebase measurement internal interface, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package measurement;

public interface ConfigSupplier {
    Object getSharedConfig();
}
