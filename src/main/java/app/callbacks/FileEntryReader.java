/*
 * Bundles several unrelated single-method callbacks into one class with no state. apply throws its
 * Throwable argument wrapped with a database-open timeout message. a reads one JSON object into a
 * builder from its name, size, uuid and baseAddress fields. b reports the package that installed
 * the app, or an empty string.
 */
package app.callbacks;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;

public final class FileEntryReader implements w8.a_2, i5.w_2.a_2, qa.f_2.a_2, q9.a_2.a_3 {
    public FileEntryReader() {
    }

    @Override
    public final void c(w8.m_2 task) {
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        throw new j5.a_2("Timed out while trying to open db.", th);
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        p9.n_2.a_2 builder = new p9.n_2.a_2();
        jsonReader.beginObject();
        // Keys may come in any order. Unknown keys are passed over with skipValue, which leaves
        // the reader on the next name.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.c = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "uuid":
                    // uuid arrives as Base64. Flag 2 is Base64.NO_WRAP, and the decoded bytes
                    // become a String using p9.a0_2.a as the charset.
                    builder.d = new String(Base64.decode(jsonReader.nextString(), 2), p9.a0_2.a);
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Fields whose keys were absent keep whatever value the builder starts with.
        return builder.a();
    }

    @Override
    public final String b(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // getInstallerPackageName returns null when no installer is recorded, for example for a
        // sideloaded app. In that case an empty string is returned instead of passing null on.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
