/*
 * Gathers unrelated helpers behind one class: sorted-array searches, a runtime permission and
 * app-op check, a blocking JSON POST that reports through a callback, theme attribute lookups, a
 * factory for wheel renderers and card padding updates. It also implements four small interfaces,
 * for sync-error logging, config lookup, scaled float parsing and map construction. The class has
 * no instance fields, so its instances share no state, and no method depends on another being
 * called first.
 */
package app.cardview;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Process;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import asn.ark.amazfitwatches.R;

import assetpacks.AssetPackService;

import card.CardBackgroundDrawable;
import card.CardDelegate;
import card.CardShadow;

import colorwheel.AlternateWheelRenderer;
import colorwheel.DefaultWheelRenderer;
import colorwheel.WheelRenderer;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.internal.ads.od2;
import com.google.android.gms.internal.firebase_auth_api.fb_2;
import com.google.android.gms.internal.firebase_auth_api.gb;
import com.google.android.gms.internal.firebase_auth_api.hb_2;
import com.google.android.gms.internal.firebase_auth_api.ja_2;
import com.google.android.gms.internal.firebase_auth_api.jb_2;
import com.google.android.gms.internal.firebase_auth_api.ob_2;
import com.google.android.gms.internal.measurement.z9_2;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import measurement.ConfigRegistry;
import measurement.ConfigSupplier;

import org.json.JSONException;

import parser.JsonValues;
import parser.ValueParser;

import tasks.FailureListener;

public class CardViewImpl implements ConfigSupplier, FailureListener, ValueParser, ObjectConstructor {
    /**
     * Four theme attribute ids in a fixed order; a TypedArray obtained with this array returns
     * values at the same indices.
     */
    public static final int[] SHEET_TITLE_ATTRS = {R.attr.sheetTitleColor, R.attr.sheetTitleFont, R.attr.sheetTitleLetterSpacing, R.attr.sheetTitleLineHeight};

    /**
     * Each shared instance is stateless, so any of the three can serve any of the interfaces this
     * class implements.
     */
    public static final CardViewImpl FIRST_INSTANCE = new CardViewImpl();
    public static final CardViewImpl SECOND_INSTANCE = new CardViewImpl();
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final CardViewImpl THIRD_INSTANCE = new CardViewImpl();

    /**
     * Searches the first size entries, which must be sorted ascending, and returns the match index
     * or ~insertionPoint. With {2,5,9}, size 3 and key 6, mid 1 (5) moves low to 2, mid 2 (9)
     * moves high to 1, and the result is ~2 = -3. With duplicates, any matching index may come
     * back.
     */
    public static int binarySearchInts(int size, int key, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int value = array[mid];
            if (value < key) {
                low = mid + 1;
            } else {
                if (value <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInts for longs, but the array comes first in the parameter list.
     */
    public static int binarySearchLongs(long[] array, int size, long key) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long value = array[mid];
            if (value < key) {
                low = mid + 1;
            } else {
                if (value <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkOpPermission(Context context, String str) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // The plain permission check runs first; an app op is consulted only once the permission
        // itself is held.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        // A permission with no matching app op is decided by the permission check alone.
        if (permissionToOp == null) {
            return 0;
        }
        // Without a package name, the first package registered for this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        // Any mode other than 0, which is MODE_ALLOWED, maps to -2; the call also notes the op for
        // this package.
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName) != 0 ? -2 : 0;
    }

    // Posts the request as JSON and reports the parsed response or an error message to the callback.
    public static void postJson(String url, gb request, ob_2 callback, Class responseClass, jb_2 connectionSetup) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            // The body is encoded with the platform default charset, while the reply is decoded as
            // UTF-8 below.
            byte[] bytes = request.zza().getBytes(Charset.defaultCharset());
            int length = bytes.length;
            // Fixed-length streaming needs the exact byte count, so the length comes from the
            // encoded bytes, not the string.
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setConnectTimeout(60000);
            // The hook runs after the defaults and before the output stream opens, so it can still
            // change headers or timeouts.
            connectionSetup.a(connection);
            try (OutputStream stream = new BufferedOutputStream(connection.getOutputStream(), length)) {
                stream.write(bytes, 0, length);
            }
            int responseCode = connection.getResponseCode();
            boolean success = responseCode >= 200 && responseCode < 300;
            // Non-2xx replies carry their body on the error stream instead of the input stream.
            InputStream input = success ? connection.getInputStream() : connection.getErrorStream();
            if (input == null) {
                // A non-2xx answer without a body has no error stream; its status line is passed on.
                callback.g(connection.getResponseMessage());
                return;
            }
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"))) {
                String line;
                // readLine drops line terminators, so a multi-line body arrives as a single joined
                // line.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
            String body = builder.toString();
            if (!success) {
                // On failure the body is converted to a String and handed to the error callback.
                callback.g((String) fb_2.a(body, String.class));
                return;
            }
            callback.f((hb_2) fb_2.a(body, responseClass));
        } catch (SocketTimeoutException e) {
            callback.g("TIMEOUT");
        } catch (UnknownHostException e) {
            callback.g("<<Network Error>>");
        } catch (IOException e) {
            callback.g(e.getMessage());
        } catch (JSONException e) {
            callback.g(e.getMessage());
        } catch (ja_2 e) {
            callback.g(e.getMessage());
        }
    }

    public static final int resolveColorAttr(Context ctx, int attr) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A missing or unresolvable attribute yields color 0, and the TypedArray goes back to its
        // pool via recycle.
        TypedArray array = ctx.getTheme().obtainStyledAttributes(new int[]{attr});
        Intrinsics.checkNotNullExpressionValue(array, "ctx.theme.obtainStyledAttributes(intArrayOf(attr))");
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    // Returns the first non-zero color among the given attributes, or 0.
    public static final int resolveFirstColor(Context ctx, int... attrs) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Index i of the TypedArray matches attrs[i], so the loop counter tracks the attribute's
        // position.
        TypedArray array = ctx.getTheme().obtainStyledAttributes(CollectionsKt.toIntArray((Collection) ArraysKt.toList(attrs)));
        Intrinsics.checkNotNullExpressionValue(array, "ctx.theme.obtainStyledAt\u2026rs.toList().toIntArray())");
        int index = 0;
        for (int attr : attrs) {
            int color = array.getColor(index, 0);
            // An attribute set to a true color value of 0 is treated the same as an unset one and
            // skipped.
            if (color != 0) {
                array.recycle();
                return color;
            }
            index++;
        }
        array.recycle();
        return 0;
    }

    // Returns the first defined dimension among the given attributes, or null.
    public static final Float resolveFirstDimension(Context ctx, int... attrs) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        TypedArray array = ctx.getTheme().obtainStyledAttributes(CollectionsKt.toIntArray((Collection) ArraysKt.toList(attrs)));
        Intrinsics.checkNotNullExpressionValue(array, "ctx.theme.obtainStyledAt\u2026rs.toList().toIntArray())");
        int index = 0;
        for (int attr : attrs) {
            // -1 serves as the unset marker, so an attribute whose real value is -1 is skipped
            // too.
            float dimension = array.getDimension(index, -1.0F);
            if (dimension != -1.0F) {
                array.recycle();
                return dimension;
            }
            index++;
        }
        array.recycle();
        return null;
    }

    /**
     * Type 1 yields the default renderer and type 2 the alternate one. Type 0 throws a
     * NullPointerException, and any other value throws IllegalArgumentException.
     */
    public static WheelRenderer createWheelRenderer(int wheelType) {
        if (wheelType == 0) {
            throw null;
        }
        int index = wheelType - 1;
        if (index != 0) {
            if (index != 1) {
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
            }
            return new AlternateWheelRenderer();
        }
        return new DefaultWheelRenderer();
    }

    /**
     * Pushes the given padding and the card's compat-padding and corner-overlap flags into the
     * background drawable, then sets the card's content padding from them.
     */
    public void setRadius(CardDelegate cardDelegate, float padding) {
        CardView$a delegate = (CardView$a) cardDelegate;
        CardBackgroundDrawable drawable = (CardBackgroundDrawable) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        CardView cardView = delegate.this$0;
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Bounds are recomputed and a redraw requested only when one of the three values has
        // changed.
        if (padding != drawable.padding || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.padding = padding;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the content padding is all zero, whatever the drawable holds.
        if (!cardView.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        CardBackgroundDrawable background = (CardBackgroundDrawable) delegate.a;
        float currentPadding = background.padding;
        float radius = background.radius;
        float horizontal;
        // When corner overlap is prevented, the horizontal padding adds the part of the radius
        // left over after the corner factor.
        if (cardView.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0d - CardShadow.cornerFactor) * radius + currentPadding);
        } else {
            int level = CardShadow.shadowLevel;
            horizontal = currentPadding;
        }
        int ceil = (int) Math.ceil(horizontal);
        boolean overlap = cardView.getPreventCornerOverlap();
        float vertical = currentPadding * 1.5f;
        // Vertical padding is 1.5 times the horizontal base and gets the same corner term. With
        // padding 3 and no overlap prevention, horizontal is ceil(3) = 3 and vertical is ceil(4.5)
        // = 5, giving (3,5,3,5).
        int ceil2 = (int) Math.ceil(overlap ? (float) ((1.0d - CardShadow.cornerFactor) * radius + vertical) : vertical);
        delegate.a(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public void onSyncError(Exception exc) {
        Logger logger = AssetPackService.logger;
        // The exception's string form is placed into the message before logging at level 5.
        String format = String.format("Could not sync active asset packs. %s", new Object[]{exc});
        Object[] args = new Object[0];
        logger.log(5, format, args);
    }

    @Override
    public Object getSharedConfig() {
        List list = ConfigRegistry.entries;
        // The value is fetched from z9_2.s on each call; nothing is cached here.
        return z9_2.s.zza().j();
    }

    @Override
    public Object computeValue(JsonReader reader, float f) throws od2 {
        // Scales the parsed number, so a JSON value of 2.5 with f = 2 returns a boxed 5.0.
        return Float.valueOf(JsonValues.readFloat(reader) * f);
    }

    @Override
    public Object construct() {
        // Each call creates a fresh map, so no two constructed objects share one;
        // ConcurrentHashMap rejects null keys and values.
        return new ConcurrentHashMap<>();
    }
}
