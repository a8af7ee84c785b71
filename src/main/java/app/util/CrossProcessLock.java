/*
 * Holds two untyped fields and a kind number so one class can play several roles, each set up by
 * its own constructor or factory. The static acquire opens a lock file in the app's files
 * directory, blocks on an exclusive lock, and returns an instance that keeps the channel and lock
 * until release2 is called. The preferences constructor builds a reader whose readKeyset decodes a
 * hex string stored under a fixed key. The interface callbacks cast store and payload to the types
 * their role expects, so they need an instance built with matching objects.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.d21;
import com.google.android.gms.internal.ads.eh2;
import com.google.android.gms.internal.ads.ep0;
import com.google.android.gms.internal.ads.fi0;
import com.google.android.gms.internal.ads.fp0;
import com.google.android.gms.internal.ads.gi0;
import com.google.android.gms.internal.ads.hi0;
import com.google.android.gms.internal.ads.i82;
import com.google.android.gms.internal.ads.ie1;
import com.google.android.gms.internal.ads.ii0;
import com.google.android.gms.internal.ads.j60;
import com.google.android.gms.internal.ads.jq1;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.nk0;
import com.google.android.gms.internal.ads.np0;
import com.google.android.gms.internal.ads.p30;
import com.google.android.gms.internal.ads.qq1;
import com.google.android.gms.internal.ads.rf1;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.t60;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.wf1;
import com.google.android.gms.internal.ads.yo;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.List;

/**
 * The kind value picks the branch in s and f: 1 and 2 have their own branches and any other value
 * takes the default one. acquire uses 8 and the preferences constructor uses 7.
 */
public class CrossProcessLock implements jq1, fp0, ro0 {

    /**
     * Holds the FileChannel for a lock instance, the SharedPreferences for a keyset reader, or the
     * first object a callback role casts.
     */
    public final Object store;

    /**
     * Holds the FileLock for a lock instance, the preference key for a keyset reader, or the
     * callback role's second object.
     */
    public final Object payload;

    /* Selects which behaviour the shared callbacks run. */
    public final int kind;

    /**
     * The first object goes to payload and the second to store, which is the reverse of the
     * (store, payload, kind) constructor.
     */
    public CrossProcessLock(int i, Object obj, Object obj2) {
        this.kind = i;
        this.store = obj2;
        this.payload = obj;
    }

    public CrossProcessLock(Object obj, Object obj2, int i) {
        this.kind = i;
        this.store = obj;
        this.payload = obj2;
    }

    /**
     * Returns null instead of throwing when the file cannot be opened or locked, so callers must
     * check for null before calling release2. On failure, any lock or channel already obtained is
     * released and closed first.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on the file. It throws
            // OverlappingFileLockException if this process already holds one.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock, 8);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            return null;
        }
    }

    /**
     * A null name selects the app's default preferences; otherwise the named file is opened with
     * mode 0, which is private.
     */
    public CrossProcessLock(Context context, String str) {
        this.kind = 7;
        this.payload = "GenericIdpKeyset";
        Context applicationContext = context.getApplicationContext();
        this.store = str == null ? PreferenceManager.getDefaultSharedPreferences(applicationContext)
                : applicationContext.getSharedPreferences(str, 0);
    }

    /**
     * A missing value throws FileNotFoundException, and an empty string yields an empty array. An
     * odd length, a non-hex digit, or a stored value that is not a String all end as
     * CharConversionException, because those cases are caught and rethrown.
     */
    public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        Object obj = this.payload;
        try {
            String string = ((SharedPreferences) this.store).getString((String) obj, null);
            if (string == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", new Object[]{(String) obj}));
            } else if (string.length() % 2 == 0) {
                byte[] bArr = new byte[(string.length() / 2)];
                for (int i = 0; i < bArr.length; i++) {
                    int i2 = i + i;
                    int digit = Character.digit(string.charAt(i2), 16);
                    int digit2 = Character.digit(string.charAt(i2 + 1), 16);
                    if (digit != -1 && digit2 != -1) {
                        // Two hex digits make one byte, in upper or lower case. For example,
                        // 'f','f' gives 15 * 16 + 15 = 255, which the byte cast stores as -1.
                        bArr[i] = (byte) ((digit * 16) + digit2);
                    } else {
                        throw new IllegalArgumentException("input is not hexadecimal");
                    }
                }
                return bArr;
            } else {
                throw new IllegalArgumentException("Expected a string of even length");
            }
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", new Object[]{(String) obj}));
        }
    }

    /**
     * Meant for instances returned by acquire. The lock is released before its channel is closed,
     * and an IOException is logged and swallowed rather than reaching the caller.
     */
    public final void release2() {
        try {
            ((FileLock) this.payload).release();
            ((FileChannel) this.store).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final void b(Object obj, eh2 eh2) {
        t82 t82 = (t82) this.store;
        p30 p30 = (p30) this.payload;
        ((i82) obj).d(p30, new androidx.appcompat.widget.y_2(eh2, t82.v));
    }

    @Override
    public final void s(Throwable th) {
        // On the failure path, kind 1 first passes the error to the stored jq1 and then queues an
        // ExecutorTask for the ii0 on t60.e. Kind 2 ignores the error, and other kinds report it
        // with the rf1 in store to the wf1 in payload.
        switch (this.kind) {
            case 1:
                jq1 jq1 = (jq1) this.store;
                jq1.s(th);
                ii0 ii0 = (ii0) this.payload;
                t60.e.execute(new tasks.ExecutorTask(5, ii0));
                return;
            case 2:
                return;
            default:
                ((wf1) this.payload).f.c.L((rf1) this.store, th);
                return;
        }
    }

    @Override
    public final void f(Object obj) {
        switch (this.kind) {
            case 1:
                fi0 fi0 = (fi0) obj;
                ii0 ii0 = (ii0) this.payload;
                List list = fi0.a;
                jq1 jq1 = (jq1) this.store;
                // With no steps, the stored jq1 is handed straight to a TaskRunnable on ii0's
                // executor and the chain below is skipped.
                if (list == null || list.isEmpty()) {
                    ii0.a.execute(new TaskRunnable(7, jq1));
                    return;
                }
                // Starts from a future completed with null. Each loop pass wraps the previous
                // future, first attaching a Throwable handler built from jq1 and then chaining an
                // hi0 for the next step, so the chain follows list order.
                qq1 future = w2_2.x(null);
                for (qq1 step : (List<qq1>) list) {
                    future = w2_2.C(w2_2.v(future, Throwable.class, new gi0(0, jq1), ii0.a), new hi0(ii0, jq1, step), ii0.a);
                }
                w2_2.G(future, new np0(2, ii0, jq1), ii0.a);
                return;
            case 2:
                ((ka0) obj).y0((String) this.store, (su) this.payload);
                return;
            default:
                Object obj3 = this.store;
                ((wf1) this.payload).f.c.e((rf1) obj3);
                return;
        }
    }

    public CrossProcessLock(String str, su suVar) {
        this.kind = 2;
        this.store = str;
        this.payload = suVar;
    }

    /**
     * Passes z to the adapter through E2. It then calls K when d21.c.t is below the flag stored
     * under yo.v0, and otherwise calls w3 with the context wrapped in a Holder. Any Throwable from
     * the adapter is wrapped in be1, then logged and rethrown as ep0 carrying the original cause.
     */
    @Override
    public final void y(boolean z, Context context, nk0 nk0) throws ep0 {
        d21 d21 = (d21) this.store;
        s01 s01 = (s01) this.payload;
        try {
            ie1 adapter = (ie1) s01.b;
            try {
                adapter.a.E2(z);
            } catch (Throwable th) {
                throw new be1(th);
            }
            // For example, with the flag at 5, a d21.c.t of 4 takes the K branch, while 5 or more
            // takes w3.
            if (d21.c.t < ((Integer) client.FlagRegistry.instance.values.get(yo.v0)).intValue()) {
                ie1 showAdapter = (ie1) s01.b;
                try {
                    showAdapter.a.K();
                } catch (Throwable th) {
                    throw new be1(th);
                }
            } else {
                ie1 showAdapter = (ie1) s01.b;
                try {
                    showAdapter.a.w3(new wrap.Holder<>(context));
                } catch (Throwable th) {
                    throw new be1(th);
                }
            }
        } catch (be1 e) {
            j60.f("Cannot show interstitial.");
            throw new ep0(e.getCause());
        }
    }
}
