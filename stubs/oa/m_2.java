// Stub of a Firebase Cloud Messaging internal (an Executor, minified oa.m_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package oa;

import java.util.concurrent.Executor;

public class m_2 implements Executor {
    public m_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        throw new UnsupportedOperationException();
    }
}
