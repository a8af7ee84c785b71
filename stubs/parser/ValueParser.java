// Stub of Lottie's ValueParser, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.internal.ads.od2;

public interface ValueParser {
    Object computeValue(JsonReader reader, float scale) throws od2;
}
