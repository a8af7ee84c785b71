/*
 * Receives a result object and casts it to ResultHolder in whichever switch branch type selects;
 * neither branch does anything beyond that cast.
 */
package app.callbacks;

import handlers.ResultCallback;
import downloads.ResultHolder;

public final class ActionResultCallback implements ResultCallback {
    public final int type;

    public ActionResultCallback(int type) {
        this.type = type;
    }

    @Override
    public final void handleResult(Object o) {
        // An argument that is not a ResultHolder throws ClassCastException whatever value type
        // holds.
        switch (type) {
            case 0: {
                ResultHolder holder = (ResultHolder) o;
                break;
            }
            default: {
                ResultHolder holder = (ResultHolder) o;
                break;
            }
        }
    }
}
