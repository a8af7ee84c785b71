/*
 * Stores a kind code and two untyped slots, first and second, and serves several unrelated
 * callback interfaces from them. Each method casts the slots to the types it needs, so an instance
 * only works for the methods matching what its constructor stored, and a mismatch fails with
 * ClassCastException. As a SqlStatement, first holds the SQL text and second an optional Object[]
 * that bindArgs binds in order. Only toString and e(Object) read kind; the other methods ignore
 * it.
 */
package app.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.p;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.am0;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.i82;
import com.google.android.gms.internal.ads.j60;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.pf1;
import com.google.android.gms.internal.ads.q41;
import com.google.android.gms.internal.ads.v90;
import com.google.android.gms.internal.ads.vj0;
import com.google.android.gms.internal.ads.x61;
import com.google.android.gms.internal.ads.x90;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.zw;
import com.google.android.gms.internal.firebase_auth_api.hc_2;
import com.google.android.gms.internal.firebase_auth_api.ob_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.gms.internal.firebase_auth_api.yc_2;

import g9.u_2;

import java.util.concurrent.atomic.AtomicReference;

import m2.i;

import t5.r_2;

import u5.h1_2;

import w5.f1_2;
import w5.h0_2;
import w5.w0;

public final class TaskHolder implements SqlStatement, k7.a_2, x61, am0, pf1, yn0, ob_2 {
    /**
     * What first and second hold depends on the constructor used: SQL text and an argument array,
     * a string and its adapter, or two strings for e(Object) under kind 6.
     */
    public int kind;
    public Object first;
    public Object second;

    /**
     * Every kind except 10 starts with an empty atomic reference in first and an empty ArrayMap in
     * second. Kind 10 leaves both null.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        if (kind != 10) {
            this.first = new AtomicReference<>();
            this.second = new ArrayMap<>();
        }
    }

    /**
     * Kind 0 with no argument array, so bindArgs binds nothing for this statement.
     */
    public TaskHolder(String sql) {
        this(0, sql, null);
    }

    /**
     * first holds whatever adapter.c() returned, or stays null when that call throws
     * RemoteException, which is only logged.
     */
    public TaskHolder(h1_2 adapter) {
        this.kind = 2;
        this.second = adapter;
        String countryCode = null;
        try {
            countryCode = adapter.c();
        } catch (RemoteException e) {
            j60.e("", e);
        }
        this.first = countryCode;
    }

    /**
     * Stores both objects as given; kind 0 with a String and an Object[] makes a SqlStatement with
     * bound arguments.
     */
    public TaskHolder(int code, Object requestMsg, Object requestId) {
        this.kind = code;
        this.first = requestMsg;
        this.second = requestId;
    }

    /**
     * Kind 8 keeps the argument in second and leaves first null.
     */
    public TaskHolder(vj0 disposition) {
        this.kind = 8;
        this.second = disposition;
    }

    /**
     * The slots are swapped relative to the parameter order: the second parameter goes into first,
     * the first into second, and the int becomes kind.
     */
    public TaskHolder(Object object, Object taskInstance, int taskId) {
        this.kind = taskId;
        this.first = taskInstance;
        this.second = object;
    }

    @Override
    public String getSql() {
        return (String) first;
    }

    /**
     * Binds to 1-based positions, since position is incremented before use, so args[0] goes to 1.
     * Floats and doubles bind as double, every integer type widens to long, and Boolean binds as 1
     * or 0. Example: {null, "a", true} calls O(1), P(2, "a"), M(3, 1).
     */
    @Override
    public void bindArgs(f1.d_2 statement) {
        final Object[] args = (Object[]) second;
        // A null array binds nothing, as does an empty one.
        if (args == null) {
            return;
        }
        final int n = args.length;
        for (int i = 0; i < n; ) {
            final Object arg = args[i];
            final int position = ++i;
            if (arg == null) {
                statement.O(position);
            } else if (arg instanceof byte[]) {
                statement.b(position, (byte[]) arg);
            } else if (arg instanceof Float) {
                statement.s(position, (double) ((Float) arg).floatValue());
            } else if (arg instanceof Double) {
                statement.s(position, (double) (Double) arg);
            } else if (arg instanceof Long) {
                statement.M(position, (long) (Long) arg);
            } else if (arg instanceof Integer) {
                statement.M(position, (long) (Integer) arg);
            } else if (arg instanceof Short) {
                statement.M(position, (long) (Short) arg);
            } else if (arg instanceof Byte) {
                statement.M(position, (long) (Byte) arg);
            } else if (arg instanceof String) {
                statement.P(position, (String) arg);
            } else if (arg instanceof Boolean) {
                final boolean bool = (boolean) (Boolean) arg;
                statement.M(position, bool ? 1 : 0);
            } else {
                // Any other type stops the loop; positions before it stay bound.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    @Override
    public String toString() {
        // For kind 2 the text is the string captured by the adapter constructor, which may be
        // null.
        switch (kind) {
            case 2:
                return (String) first;
            default:
                return super.toString();
        }
    }

    /**
     * When task.q() is true and its m() result is a Bundle holding the key google.messenger,
     * returns the task made by passing second's Bundle to first's a(...) and chaining r with an
     * executor that runs inline; otherwise returns the incoming task unchanged.
     */
    @Override
    public Object x(k7.i task) {
        final i6.c_2 copyMessenger = (i6.c_2) first;
        final Bundle data = (Bundle) second;
        if (task.q()) {
            final Bundle result = (Bundle) task.m();
            if (result != null && result.containsKey("google.messenger")) {
                task = copyMessenger.a(data).r(Runnable::run, a1.a_2.x);
            }
        }
        return task;
    }

    /**
     * A non-empty v takes the failure path: a Status and a u_2 built from w and v go to client.s,
     * and a RemoteException there is logged through client.t, not thrown. Otherwise an hc_2 built
     * from s, r, t and the literal Bearer goes, with the phone provider string, u, the client and
     * first, to g on second's u.
     */
    @Override
    public void f(Object object) {
        final yc_2 response = (yc_2) object;
        if (!TextUtils.isEmpty(response.v)) {
            final Status status = new Status(17025, null);
            final i client = (i) ((zw) second).t;
            final u_2 complete = new u_2(null, null, false, response.w, true, response.v, null);
            try {
                ((wa_2) client.s).e(status, complete);
            } catch (RemoteException e) {
                ((p6.a_2) client.t).b("RemoteException when sending failure result.", e);
            }
        } else {
            final hc_2 verified = new hc_2(response.s, response.r, Long.valueOf(response.t), "Bearer");
            ((p) ((zw) second).u).g(verified, null, "phone", response.u, null, (i) ((zw) second).t, (ob_2) first);
        }
    }

    @Override
    public void e(Object object) {
        switch (kind) {
            // first and second must both be Strings here.
            case 6: {
                h51 viewState = (h51) object;
                viewState.t((String) first, (String) second);
                return;
            }
            case 11: {
                i82 pageFormat = (i82) object;
                return;
            }
            case 12: {
                i82 pageFormat = (i82) object;
                return;
            }
            // Every kind other than 6, 11 and 12 passes second, as an mw, to x on the argument.
            default: {
                i82 pageFormat = (i82) object;
                mw adapter = (mw) second;
                pageFormat.x(adapter);
                return;
            }
        }
    }

    @Override
    public void g(String phone) {
        ((ob_2) first).g(phone);
    }

    /**
     * Builds a v90 from second's bytes wrapped in q41, their length and the stream from first's
     * zza().
     */
    @Override
    public n71 zza() {
        final x61 source = (x61) first;
        final byte[] bytes = (byte[]) second;
        int FILE_SIZE = x90.M;
        final n71 byteStream = source.zza();
        return new v90(new q41(bytes), bytes.length, byteStream);
    }

    /**
     * Called with an SQLiteDatabase: inserts one row into offline_buffered_pings from ping's
     * fields, then asks util.C for a handle and, if one comes back, calls zze with the app context
     * wrapped; always returns null.
     */
    @Override
    public Object e_4(Object context) {
        final f01 dbp = (f01) first;
        final g01 ping = (g01) second;
        final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) context;
        final ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", ping.a);
        contentValues.put("gws_query_id", ping.b);
        contentValues.put("url", ping.c);
        // Stored one lower than ping.d, so a d of 1 becomes 0.
        contentValues.put("event_state", ping.d - 1);
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        final f1_2 util = r_2.z.c;
        final Context appContext = dbp.r;
        final h0_2 p = util.C(appContext);
        // A null handle skips scheduling, and a RemoteException is only logged, so the inserted
        // row remains either way.
        if (p != null) {
            try {
                p.zze(new u6.b_2<>(appContext));
            } catch (RemoteException e) {
                w0.l("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

}
