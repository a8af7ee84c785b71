// Stub of a Firebase datatransport internal (minified i5.p), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package i5;

public class p {
    public p(int kind) {
    }
}
