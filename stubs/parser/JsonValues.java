// Stub of Lottie's JsonUtils, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.internal.ads.od2;

public class JsonValues {
    public static float readFloat(JsonReader reader) throws od2 {
        throw new UnsupportedOperationException();
    }
}
