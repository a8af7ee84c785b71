/*
 * Holds app-wide mutable settings and fixed lookup tables in static fields, plus helpers for hex
 * encoding, reading a URL fully, packing an int into bytes, checking connectivity and opening a
 * video link. modelIdToKey turns an int index from 0 to 3 into a key string, and that key indexes
 * every other key-based table; modelNames uses the same int indices directly. The maps are raw
 * HashMaps, so lookups return Object and need a cast, and an unknown key returns null. All these
 * static fields are public and shared by every caller.
 */
package app.watch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.models.Messages;
import asn.ark.amazfitwatches.models.SingleViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public final class WatchUtils {

    /**
     * Public static settings any code can reassign; viewModel starts null and the rest start with
     * the values set here.
     */
    public static SingleViewModel viewModel = null;

    public static String downloadBaseUrl = "https://downloads.example/gts3/";

    public static boolean nativeAd = true;

    public static int adProbability = 100;

    public static boolean useFallback = true;

    public static int working = 10;

    public static String primaryServerUrl = "http://203.0.113.1:5000/";

    /**
     * Masks each byte with 0xff so negative bytes still print as two digits: -1 gives ff and 10
     * gives 0a. Null input returns null, and an empty array returns an empty string.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            result.append(String.format("%02x", bytes[i] & 0Xff));
        }

        return result.toString();
    }

    /**
     * Reads in 4096-byte chunks until read returns -1 at end of stream, then returns all bytes
     * read. A failure is printed to stderr and rethrown, and once opened the stream is closed on
     * every path.
     */
    public static byte[] readUrlBytes(URL source) throws IOException {
        InputStream sourceStream = null;
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            sourceStream = source.openStream();
            byte[] buffer = new byte[4096];
            for (int read = sourceStream.read(buffer); read > 0; read = sourceStream.read(buffer)) {
                content.write(buffer, 0, read);
            }
        } catch (IOException e) {
            System.err.printf("Failed while reading bytes from %s: %s", source.toExternalForm(), e.getMessage());
            e.printStackTrace();
            throw e;
        } finally {
            if (sourceStream != null) sourceStream.close();
        }
        return content.toByteArray();
    }

    /**
     * Linear scan returning the first entry whose version equals the fixed string, or null when
     * none does, including while messages is empty.
     */
    public static Messages findMessagesForCurrentVersion() {
        for (Messages msg : messages) {
            if (msg.getVersion().equals("1.1.4")) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Starts empty; findMessagesForCurrentVersion searches it in insertion order.
     */
    public static final ArrayList<Messages> messages = new ArrayList<>();

    /**
     * Keyed by the same int indices as modelIdToKey, giving a spaced label for each.
     */
    public static final HashMap modelNames = new HashMap<>();

    static {
        modelNames.put(0, "GTR 3");
        modelNames.put(1, "GTR 3 PRO");
        modelNames.put(2, "GTS 3");
        modelNames.put(3, "GTR 4");
    }

    /**
     * Maps an index to the key string that the tables below are keyed by.
     */
    public static final HashMap modelIdToKey = new HashMap<>();

    static {
        modelIdToKey.put(0, "GTR3");
        modelIdToKey.put(1, "GTR3PRO");
        modelIdToKey.put(2, "GTS3");
        modelIdToKey.put(3, "GTR4");
    }

    public static final HashMap keyToDisplayName = new HashMap<>();

    static {
        keyToDisplayName.put("GTR3", "GTR3");
        keyToDisplayName.put("GTR3PRO", "GTR3 PRO");
        keyToDisplayName.put("GTS3", "GTS3");
        keyToDisplayName.put("GTR4", "GTR4");
    }

    /**
     * Two keys share one value in this table.
     */
    public static final HashMap keyToApiKey = new HashMap<>();

    static {
        keyToApiKey.put("GTR3", "YOUR_KEY_1");
        keyToApiKey.put("GTR4", "YOUR_KEY_1");
        keyToApiKey.put("GTR3PRO", "YOUR_KEY_2");
        keyToApiKey.put("GTS3", "YOUR_KEY_3");
    }

    /**
     * Values are strings, not numbers, so callers must parse them if they need arithmetic.
     */
    public static final HashMap keyToVersionCode = new HashMap<>();

    static {
        keyToVersionCode.put("GTR3", "227");
        keyToVersionCode.put("GTR4", "227");
        keyToVersionCode.put("GTR3PRO", "230");
        keyToVersionCode.put("GTS3", "225");
    }

    public static final HashMap keyToPrompt = new HashMap<>();

    static {
        keyToPrompt.put("GTR3", " GET MOVING ");
        keyToPrompt.put("GTR4", " GET MOVING ");
        keyToPrompt.put("GTR3PRO", " GET MOVING ");
        keyToPrompt.put("GTS3", " MINESWEEPER ");
    }

    public static final HashMap keyToDrawable = new HashMap<>();

    static {
        keyToDrawable.put("GTR3", R.drawable.get_moving);
        keyToDrawable.put("GTR4", R.drawable.get_moving);
        keyToDrawable.put("GTR3PRO", R.drawable.get_moving);
        keyToDrawable.put("GTS3", R.drawable.minesweeper);
    }

    public static final HashMap keyToVideoUrl = new HashMap<>();

    static {
        keyToVideoUrl.put("GTR3", "https://youtu.be/8RtCdT-UlrQ");
        keyToVideoUrl.put("GTR4", "https://youtu.be/8RtCdT-UlrQ");
        keyToVideoUrl.put("GTR3PRO", "https://youtu.be/8RtCdT-UlrQ");
        keyToVideoUrl.put("GTS3", "https://youtu.be/q7HkqSKxUnA");
    }

    public static final HashMap keyToShortsUrl = new HashMap<>();

    static {
        keyToShortsUrl.put("GTR3", "https://youtube.com/shorts/rqnUr1LAc7M?feature=share");
        keyToShortsUrl.put("GTR4", "https://youtube.com/shorts/rqnUr1LAc7M?feature=share");
        keyToShortsUrl.put("GTR3PRO", "https://youtube.com/shorts/rqnUr1LAc7M?feature=share");
        keyToShortsUrl.put("GTS3", "https://youtu.be/LG3z3X3HIaI");
    }

    /**
     * Width and height per key; only one key has differing values, 390 by 450.
     */
    public static final HashMap keyToWidth = new HashMap<>();
    public static final HashMap keyToHeight = new HashMap<>();

    static {
        keyToWidth.put("GTR3", 454);
        keyToWidth.put("GTR4", 480);
        keyToWidth.put("GTR3PRO", 480);
        keyToWidth.put("GTS3", 390);
        keyToHeight.put("GTR3", 454);
        keyToHeight.put("GTR4", 480);
        keyToHeight.put("GTR3PRO", 480);
        keyToHeight.put("GTS3", 450);
    }

    /**
     * Little-endian, lowest byte first: 258 gives {2, 1, 0, 0}, and negative values keep their
     * two's-complement bits.
     */
    public static byte[] intToBytes(final int data) {
        return new byte[]{(byte) ((data) & 0xff),
                (byte) ((data >> 8) & 0xff),
                (byte) ((data >> 16) & 0xff),
                (byte) ((data >> 24) & 0xff)};
    }

    /**
     * False when there is no active network or it is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * If the data directory of the package set below exists, the intent targets that package
     * directly and is flagged to start a new task; otherwise any app that handles the link may
     * open it. When no activity can handle it, a long toast shows the matching error string
     * instead of throwing.
     */
    public static void openVideoLink(Context context, String videoUrl) {
        File directory = new File("/data/data/com.google.android.youtube");
        if (directory.exists() && directory.isDirectory()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.google.android.youtube");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(context, context.getResources().getString(R.string.unable_to_find_youtube), Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(context, context.getResources().getString(R.string.unable_to_find_Browser), Toast.LENGTH_LONG).show();
            }
        }
    }
}
