// Stand-in for Play Core's internal logger: formats the message and writes it to android.util.Log
// under the logger's tag.
package logging;

import android.util.Log;

public class PlayLogger implements Logger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
