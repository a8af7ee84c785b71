// Stub of a Firebase Crashlytics internal (minified n9.y_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package n9;

public class y_2 {
}
