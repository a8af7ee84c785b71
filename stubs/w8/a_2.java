// Stand-in for Play Core's OnCompleteListener under its minified name (w8.a_2): tasks.CompleteListener
// calls c(task) once the task has finished. TaskContinuation and FileEntryReader implement it.
package w8;

public interface a_2 {
    void c(m_2 task);
}
