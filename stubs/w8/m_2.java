// Stand-in for Play Core's Task under its minified name (w8.m_2), as FileEntryReader and
// TaskContinuation's complete-listener signature name it: what a listener reads from a finished
// task. tasks.Task is its one implementation.
package w8;

public interface m_2 {
    boolean isSuccessful();

    Object getResult();
}
