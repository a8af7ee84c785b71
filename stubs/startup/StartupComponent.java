// Stub of androidx.startup's Initializer, named only by the kept library-internal StartupRunner: declaration only, never reached.
package startup;

import android.content.Context;

import java.util.List;

public interface StartupComponent {
    List dependencies();

    Object create(Context context);
}
