// Stub of Firebase common's FirebaseCommonRegistrar, named only by the kept library-internal FileEntryReader: declaration only, never reached.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        throw new UnsupportedOperationException();
    }
}
