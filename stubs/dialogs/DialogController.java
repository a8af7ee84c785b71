// Stub of an SDK internal dialog controller, named only by the kept library-internal Dispatcher: declaration only, never reached.
package dialogs;

public class DialogController {
}
