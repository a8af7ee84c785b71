// Stub of a Google Mobile Ads SDK internal (minified w5.f1_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package w5;

import android.content.Context;

public interface f1_2 {
    h0_2 C(Context context);
}
