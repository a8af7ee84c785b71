// Stub of a Firebase measurement internal interface, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package measurement;

public interface ConfigSupplier {
    Object getSharedConfig();
}
