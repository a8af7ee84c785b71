/*
 * Initialization listener that ignores the completion callback.
 */
package app.billing;

import initialization.InitListener;

public final class NoOpCallback implements InitListener
{
    @Override
    public final void onInitComplete() {
    }
}
