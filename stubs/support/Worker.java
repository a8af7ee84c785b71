// Stub of a Google Mobile Ads SDK internal (worker), named only by the kept library-internal Dispatcher: declaration only, never reached.
package support;

public class Worker {
}
