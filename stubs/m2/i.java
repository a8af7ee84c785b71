// Stub of a Firebase Auth internal (minified m2.i), named only by the kept library-internal TaskHolder: declaration only, never reached.
package m2;

public class i {
    public Object s;
    public Object t;
}
