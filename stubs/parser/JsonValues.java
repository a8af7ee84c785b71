// Stub of Lottie's JsonUtils, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package parser;

import com.google.android.gms.internal.ads.od2;

import json.JsonInput;

public class JsonValues {
    public static float readFloat(JsonInput reader) throws od2 {
        throw new UnsupportedOperationException();
    }
}
