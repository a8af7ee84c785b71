// Stub of a Firebase common internal (GlobalLibraryVersionRegistrar, minified qa.c_2), named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package qa;

public class c_2 {
    public static c_2 b;
}
