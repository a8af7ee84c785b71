/*
 * Declares registering a callback with its executor and notifying a result.
 */
package app.listener;

import java.util.concurrent.Executor;

import result.Result;

public interface Listenable {
    public void addListener(Executor executor, ResultCallback callback);

    public void notifyResult(Result result);
}
