// Stub of a Google Play services common internal (Logger, minified p6.a_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package p6;

public interface a_2 {
    void b(String message, Throwable throwable);
}
