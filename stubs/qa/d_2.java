// Stub of a Firebase common internal (LibraryVersion, minified qa.d_2), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package qa;

public class d_2 {
}
