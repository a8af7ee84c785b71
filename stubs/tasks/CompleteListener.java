// Stand-in for Play Core's queued completion listener: runs the OnCompleteListener (w8.a_2) with the
// finished task on the given executor.
package tasks;

public class CompleteListener<T> {
    public final TaskExecutor executor;
    public final w8.a_2 listener;

    public CompleteListener(TaskExecutor executor, w8.a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task<T> task) {
        executor.execute(() -> listener.c(task));
    }
}
