// Stand-in for Play Core's TaskCompletionSource: owns the task that the review request or the
// review activity's result finishes.
package support;

import tasks.Task;

public class TaskSource {
    public final Task<Object> task = new Task<>();

    // kind: the minified class's role selector; this stand-in has only the one role.
    public TaskSource(int kind) {
    }
}
