/*
 * Implements four callback interfaces in one class that holds a type selector and two untyped
 * slots. Each method casts first and second to the types it needs, so the caller must fill them to
 * match the method that will run. c starts the in-app review flow once a review-info task
 * succeeds. x handles a task result in one of two ways chosen by type.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

import com.google.android.play.core.review.ReviewInfo;

public final class TaskContinuation implements w8.a_2, j5.b_2.a_2, x4.h_2, k7.a_2 {
    // Selects which callback body runs
    public final int type;
    public final Object first;
    public final Object second;

    public TaskContinuation(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object a() {
        h5.q_2 source = (h5.q_2) this.first;
        Iterable iterable = (Iterable) this.second;

        // The Iterable from second is handed to l on field c of the object in first, and null is
        // returned.
        source.c.l(iterable);
        return null;
    }

    @Override
    public final void b(Exception exc) {
        k7.j_2 completion = (k7.j_2) this.first;
        n9.y_2 result = (n9.y_2) this.second;

        // Exactly one of the two calls runs: c gets the exception when one is given, and otherwise
        // d gets the result held in second.
        if (exc != null) {
            completion.c(exc);
        } else {
            completion.d(result);
        }
    }

    @Override
    public final void c(w8.m_2 task) {
        PrimaryScreen primaryScreen = (PrimaryScreen) this.first;
        app.util.Dispatcher reviewManager = (app.util.Dispatcher) this.second;
        // A failed review-info task is skipped. Any exception thrown while launching the flow is
        // caught and dropped, so it does not reach the caller.
        try {
            if (task.isSuccessful()) {
                tasks.Task flow = reviewManager.launchReviewFlow(primaryScreen, (ReviewInfo) task.getResult());
                FileEntryReader reader = new FileEntryReader();
                tasks.TaskExecutor executor = tasks.TaskExecutors.DEFAULT;
                tasks.CompleteListener listener = new tasks.CompleteListener<>(executor, reader);
                flow.listenerQueue.add(listener);
                flow.dispatch();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final Object x(k7.i task) {
        // Only type 3 takes the intent path. Every other type treats first as a request holder and
        // second as a key to remove.
        switch(this.type) {
            case 3:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // The task is returned untouched unless r6.g_2.a() is true and the task's integer
                // result is 402. Only then is a new task started with oa.n_2.a for the same
                // context and intent.
                if (!r6.g_2.a() || ((Integer) task.m()).intValue() != 402) {
                    return task;
                }
                return oa.n_2.a(context, intent).h(new oa.m_2(0), new a5.w_2());
            default:
                oa.c0_2 requests = (oa.c0_2) this.first;
                String str = (String) this.second;
                // The key is removed from b while holding the lock of the requests object, and the
                // task is then returned unchanged.
                synchronized (requests) {
                    requests.b.remove(str);
                }
                return task;
        }
    }
}
