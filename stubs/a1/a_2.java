// Stub of a Google Play services cloud-messaging internal (minified a1.a_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package a1;

public class a_2 {
    public static Object x;
}
