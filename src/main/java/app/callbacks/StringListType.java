/*
 * Captures the generic type ArrayList<String> so Gson can turn a JSON array into a list of
 * strings.
 */
package app.callbacks;

import java.util.ArrayList;

public final class StringListType extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
