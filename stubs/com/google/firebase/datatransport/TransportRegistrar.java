// Stub of Firebase datatransport's TransportRegistrar, named only by the kept library-internal TransportCallbacks: declaration only, never reached.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object a(i9.x container) {
        throw new UnsupportedOperationException();
    }
}
