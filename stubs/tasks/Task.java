// Stand-in for Play Core's Task (com.google.android.play.core.tasks): finishes once, with a result
// or an exception, and hands itself to the complete listeners queued on it.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;

public class Task<T> implements w8.m_2 {
    public final ConcurrentLinkedQueue<CompleteListener<T>> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void succeed(T value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        dispatch();
    }

    public void fail(Exception e) {
        synchronized (this) {
            exception = e;
            complete = true;
        }
        dispatch();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    // Hands the finished task to each queued listener once; does nothing while it is still running.
    public void dispatch() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        CompleteListener<T> listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }
}
