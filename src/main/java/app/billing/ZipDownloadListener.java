/*
 * Download listener registered with downloader hb.c_2. When g receives a download whose h() is
 * "zip", it unpacks the file at zipPath into Downloads/amazfitcustom/<folderName>, copies each
 * file from that folder's assets subfolder into amazfitcustom/customwatch/assets, rebuilds
 * amazfitcustom/customwatch1.zip from the whole customwatch folder, and marks the progress dialog
 * completed. The zip is built after the copy, so it contains the copied assets. Only g and u have
 * bodies: u logs the error and shows a toast. Both pass this listener to downloader.d, except when
 * g returns early for other downloads.
 */
package app.billing;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.zip.ZipOutputStream;

import progress.WatchFaceCallback;

public final class ZipDownloadListener implements hb.h_2 {
    /**
     * Subfolder under Downloads/amazfitcustom that receives the unpacked archive; its assets
     * subfolder is the source of the copy.
     */
    public final String folderName;
    /**
     * Path of the downloaded archive to unpack. In g, a local variable with the same name holds
     * the output zip path and hides this field from that point on.
     */
    public final String zipPath;
    public final Context context;
    public final hb.c_2 downloader;
    public final WatchFaceCallback progressDialog;


    public ZipDownloadListener(Context context, WatchFaceCallback progressDialog, hb.c_2 downloader, String zipPath, String folderName) {
        this.context = context;
        this.zipPath = zipPath;
        this.folderName = folderName;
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
        // Logs hb.b_2's toString() only; the throwable is not logged.
        Log.d("UtilsForCustom", "onError: "+error.toString());
        Toast.makeText(context, "Error downloading API image", Toast.LENGTH_SHORT).show();
        downloader.d(this);
    }

    @Override
    public void v(hb.a_2 download) {}

    @Override
    public void x(hb.a_2 download) {}

    @Override
    public void g(hb.a_2 download) {
        // Other downloads return here without calling downloader.d.
        if (!download.h().equals("zip")){
            return;
        }
        try {
            File file = new File(zipPath);
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + "/amazfitcustom/" + folderName);
            CustomWatchUtils.unzipFile(file, folder);

            // Copy the unpacked assets into the custom watch folder
            File assetFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + "/amazfitcustom/" + folderName + "/assets/");
            // listFiles returns null when the assets folder is missing or is not a directory, and
            // then the copy is skipped.
            File[] assets = assetFolder.listFiles();

            if (assets != null) {
                for (File asset : assets) {
                    File assetFile =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath() + "/amazfitcustom/" + folderName + "/assets/" + asset.getName());
                    // If customwatch/assets does not exist, opening the output stream fails. The
                    // catch below then skips the zip and completion steps.
                    File newAssetFile =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath() + "/amazfitcustom/customwatch/" + "assets/" + asset.getName());

                    // Both channels are closed even if the copy fails. An existing file with the
                    // same name in customwatch/assets is overwritten.
                    try (FileChannel src = new FileInputStream(assetFile).getChannel();
                         FileChannel dest = new FileOutputStream(newAssetFile).getChannel()) {
                        // One transferTo call copies from position 0 up to the size of the source
                        // at the time of the call.
                        src.transferTo(0, src.size(), dest);
                    }
                }
            }

            // From here on, zipPath means the output customwatch1.zip, not the downloaded archive.
            String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + "/amazfitcustom/"+"customwatch1.zip";
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + "/amazfitcustom/"
                    + "customwatch/";
            // Overwrites any earlier customwatch1.zip; the stream is closed before the status is
            // updated.
            try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipPath))) {
                CustomWatchUtils.zipFolder("",folderPath, zipOut);
                zipOut.flush();
            }

            progressDialog.setStatus(context.getResources().getString(R.string.completed));
            progressDialog.complete();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error in Zipping again", Toast.LENGTH_SHORT).show();
            Log.d("UtilsForCustom", "onCompleted: "+e.toString());
        }
        // Runs after both success and failure of the steps above.
        downloader.d(this);
    }
}
