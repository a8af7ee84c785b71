// Stand-in for Play Core's TaskExecutors: DEFAULT is TaskExecutors.MAIN_THREAD.
package tasks;

public class TaskExecutors {
    public static final TaskExecutor DEFAULT = new TaskExecutor();
}
