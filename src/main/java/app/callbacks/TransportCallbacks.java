/*
 * Groups several stateless callbacks chosen by one type code. apply lists event-bearing transport
 * contexts from an SQLite database for type 1, reads a first long from a cursor for type 2, and
 * encodes a request into UTF-8 bytes for any other type. c builds a component from a container. a
 * parses JSON through q9.a_2.b, and b reports the app's minSdkVersion.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;

public final class TransportCallbacks implements qb.k_2, i9.e, i5.w_2.a_2, qa.f_2.a_2, q9.a_2.a_3, x4.e {
    // Selects which callback body runs
    public final int type;

    public TransportCallbacks(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object obj) {
        switch(this.type) {
            case 1:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join with events keeps only contexts that have at least one event. distinct
                // removes the repeats that a context with several events would otherwise produce.
                Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) i5.w_2.v0(rawQuery, new i5.p(0));
            case 2:
                Cursor cursor = (Cursor) obj;
                // An empty cursor gives null rather than an exception; a cursor with one row gives
                // that row's first column as a Long.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                p9.a0_2 request = (p9.a0_2) obj;
                aa.d_2 encoder = q9.a_2.a;
                StringWriter stringWriter = new StringWriter();
                // If the encoder throws IOException, the text written so far is still converted
                // and returned.
                try {
                    encoder.a(request, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        return q9.a_2.b(jsonReader);
    }

    @Override
    public String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns an empty string when no ApplicationInfo is available, and otherwise
        // minSdkVersion as decimal text; for example 21 becomes "21".
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public Object c(i9.x container) {
        // Type 0 delegates to TransportRegistrar.a. Any other type builds a qa.b_2 from the
        // container's qa.d_2 set and a single lazily created qa.c_2.
        switch(this.type) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                Set versions = container.f(qa.d_2.class);
                qa.c_2 registrar = qa.c_2.b;
                // The field is checked again inside the class lock, so two threads that both saw
                // null here do not both create an instance.
                if (registrar == null) {
                    synchronized (qa.c_2.class) {
                        registrar = qa.c_2.b;
                        if (registrar == null) {
                            registrar = new qa.c_2();
                            qa.c_2.b = registrar;
                        }
                    }
                }
                return new qa.b_2(versions, registrar);
        }
    }

    @Override
    public void d(Object obj) {
        switch(this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
