/*
 * Download listener registered with downloader hb.c_2. Only two of its callbacks have bodies. When
 * g receives a download whose h() is "image", it rebuilds customwatch1.zip from the customwatch
 * folder under Downloads/amazfitcustom, provided CustomWatchUtils.hasStorageAccess allows it, and
 * then completes the progress dialog. When u receives an error, it shows a toast. Both methods end
 * by passing this listener to downloader.d.
 */
package app.billing;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipOutputStream;

import progress.WatchFaceCallback;

public final class ImageZipDownloadListener implements hb.h_2 {
    public final Context context;
    public final hb.c_2 downloader;
    public final WatchFaceCallback progressDialog;

    public ImageZipDownloadListener(Context context, WatchFaceCallback progressDialog, hb.c_2 downloader) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.downloader = downloader;
    }

    @Override
    public void m(hb.a_2 download) {}

    @Override
    public void d(hb.a_2 download, long etaInMillis, long downloadedBytesPerSecond) {}

    @Override
    public void n(hb.a_2 download) {}

    @Override
    public void o(hb.a_2 download) {}

    @Override
    public void p(hb.a_2 download) {}

    @Override
    public void c(ib.f_2 request, qb.c_2 response, int baseIdentifier) {}

    @Override
    public void q(hb.a_2 download, List<Object> responseHeader, int baseIdentifier) {}

    @Override
    public void s(hb.a_2 download, boolean availability) {}

    @Override
    public void u(hb.a_2 download, hb.b_2 error, Throwable throwable) {
        Toast.makeText(context, "Error downloading API image", Toast.LENGTH_SHORT).show();
        downloader.d(this);
    }

    @Override
    public void v(hb.a_2 download) {}

    @Override
    public void x(hb.a_2 download) {}

    @Override
    public void g(hb.a_2 download) {
        // Other downloads return here without calling downloader.d, so this listener is passed on
        // only after an "image" download or an error.
        if (!download.h().equals("image")) {
            return;
        }

        try {
            // Without storage access nothing is zipped and complete() is not called, but
            // downloader.d still runs below.
            if (CustomWatchUtils.hasStorageAccess(context)) {
                String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/amazfitcustom/"
                        + "customwatch/";
                String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/amazfitcustom/"+"customwatch1.zip";
                // FileOutputStream overwrites any existing customwatch1.zip, and
                // try-with-resources closes the stream even if zipping fails.
                try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipPath))) {
                    CustomWatchUtils.zipFolder("",folderPath, zipOut);
                    zipOut.flush();
                }

                // Reached only after the zip stream has been flushed and closed, so the dialog
                // completes after the archive is written.
                progressDialog.complete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error in Zipping again", Toast.LENGTH_SHORT).show();
        }
        // Runs after both success and failure, but not after the early return above.
        downloader.d(this);
    }
}
