// Stub of a listenable-result type, named only by the kept library-internal Listenable: declaration only, never reached.
package result;

public class Result {
}
