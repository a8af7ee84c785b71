// Stand-in for Play Core's review-flow ResultReceiver: when PlayCoreDialogWrapperActivity reports
// back, it finishes the launch task of the given source (with no result, as Play Core does).
package receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import support.TaskSource;

public class ResultForwarder extends ResultReceiver {
    public final TaskSource source;

    public ResultForwarder(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.succeed(null);
    }
}
