// Stub of Lottie's ValueParser, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package parser;

import com.google.android.gms.internal.ads.od2;

import json.JsonInput;

public interface ValueParser {
    Object computeValue(JsonInput reader, float scale) throws od2;
}
