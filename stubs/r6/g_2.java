// Stub of a Google Play services common internal (PlatformVersion, minified r6.g_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package r6;

public class g_2 {
    public static boolean a() {
        throw new UnsupportedOperationException();
    }
}
