// Stub of Google Play services Tasks' Task (minified k7.i), named only by the kept library-internal TaskHolder and TaskContinuation: declaration only, never reached.
package k7;

import java.util.concurrent.Executor;

public abstract class i {
    public abstract boolean q();

    public abstract Object m();

    public abstract i r(Executor executor, Object continuation);

    public abstract i h(Executor executor, a_2 continuation);
}
