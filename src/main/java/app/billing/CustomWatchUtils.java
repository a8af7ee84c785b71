package app.billing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.callbacks.ActionResultCallback;
import app.watch.WatchUtils;

import callbacks.DownloadErrorCallback;

import downloads.ResultHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import progress.WatchFaceCallback;

/**
 * Custom-face toolkit: renders the editor's texts to images on the image server, downloads them and the
 * template zips into Downloads/amazfitcustom/, and unpacks and packs the face folder.
 */
public final class CustomWatchUtils {

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Adds every file under folderPath to zipOut, named by its path below folderPath after prefix. */
    public static void zipFolder(String prefix, String folderPath, ZipOutputStream zipOut) throws IOException {
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            throw new FileNotFoundException(folderPath);
        }
        byte[] buffer = new byte[1024 * 8];
        for (File file : files) {
            if (file.isDirectory()) {
                zipFolder(prefix + file.getName() + "/", file.getAbsolutePath(), zipOut);
                continue;
            }
            zipOut.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (FileInputStream in = new FileInputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, count);
                }
            }
            zipOut.closeEntry();
        }
    }

    /** Unpacks zipFile into destinationDirectory and returns when done. */
    public static void unzipFile(File zipFile, File destinationDirectory) throws InterruptedException {
        Thread unpacker = new Thread(new ZipUnpacker(zipFile, destinationDirectory));
        unpacker.setUncaughtExceptionHandler(new LogExceptionHandler());
        unpacker.start();
        unpacker.join();
    }

    /** From Android 11 the app may write its own files in Downloads without a permission. */
    public static boolean hasStorageAccess(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Downloads the server's zip serverFile, unpacks it into amazfitcustom/fileName and rebuilds customwatch1.zip. */
    public static void downloadFile(Context context, WatchFaceCallback progressDialog, hb.c_2 downloader, String serverFile, String fileName) {
        String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/amazfitcustom/" + serverFile;
        ResultHolder request = new ResultHolder(WatchUtils.downloadBaseUrl + "watch-face-file/" + serverFile, zipPath);
        request.tag = "zip";
        downloader.enqueue(request, new ActionResultCallback(0), new DownloadErrorCallback(0));
        downloader.addListener(new ZipDownloadListener(context, progressDialog, downloader, zipPath, fileName));
    }

    /** Downloads the rendered image rid into customwatch/assets/ and rebuilds customwatch1.zip. */
    public static void downloadResource(Context context, WatchFaceCallback progressDialog, hb.c_2 downloader, String rid) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/amazfitcustom/customwatch/assets/" + rid.substring(rid.lastIndexOf('/') + 1);
        ResultHolder request = new ResultHolder(WatchUtils.primaryServerUrl + "amazfit_api/files/" + rid, filePath);
        request.tag = "image";
        downloader.enqueue(request, new ActionResultCallback(0), new DownloadErrorCallback(0));
        downloader.addListener(new ImageZipDownloadListener(context, progressDialog, downloader));
    }

    /**
     * Has the image server render values[i] into the asset imgList[i] (width x height, text colour colorA
     * on colorB), then downloads each image into the face; callback is done once every image is in.
     */
    public static void exportImages(SingleWatchFaceActivity activity, ArrayList<String> imgList, ArrayList<String> values, Integer height, Integer width, String faceId, String kind, String colorA, String colorB, watchface.WatchFaceCallback callback) {
        SingleWatchFaceActivity.ProgressCallback progressCallback = new SingleWatchFaceActivity.ProgressCallback(callback, imgList.size());
        for (int i = 0; i < imgList.size(); i++) {
            JSONObject body = new JSONObject();
            try {
                body.put("name", imgList.get(i));
                body.put("text", values.get(i));
                body.put("width", width);
                body.put("height", height);
                body.put("color", colorA);
                body.put("background", colorB);
                body.put("id", faceId);
                body.put("type", kind);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            activity.requestQueue.add(new ImageApiRequest(body, new ResourceDownloadHandler(activity, progressCallback, new lb.c_2(activity)), new ErrorToastHandler(activity)));
        }
    }
}
