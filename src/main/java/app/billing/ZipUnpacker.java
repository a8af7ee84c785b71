/*
 * Runnable that extracts the entries of zipFile into destinationDirectory. Entries whose canonical
 * path falls outside the destination are skipped. Missing directories are created, and each file
 * entry overwrites any existing file, using an 8 KB buffer. A failure while reading entries is
 * only logged and ends the extraction, so files already written stay in place. A missing zip file,
 * or a failure when closing the stream, is rethrown as a RuntimeException.
 */
package app.billing;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUnpacker implements Runnable {
    public final File zipFile;
    public final File destinationDirectory;

    public ZipUnpacker(File zipFile, File destinationDirectory) {
        this.zipFile = zipFile;
        this.destinationDirectory = destinationDirectory;
    }

    @Override
    public void run() {
        final ZipInputStream zipAsInputStream;
        try {
            zipAsInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        } catch (FileNotFoundException e) {
            // A missing zip file fails the run before any entry is read.
            throw new RuntimeException(e);
        }
        try {
            Log.d("UtilsForCustom", "unzip: tried");
            ZipEntry entry;
            byte[] byteBuffer = new byte[1024 * 8];
            // Canonical paths resolve ".." and symlinks. Adding the trailing separator keeps a
            // sibling such as /d/out2 from matching /d/out.
            String destinationPath = destinationDirectory.getCanonicalPath();
            String destinationPrefix = destinationPath.endsWith(File.separator)
                    ? destinationPath : destinationPath + File.separator;
            while ((entry = zipAsInputStream.getNextEntry()) != null) {
                File entryFile = new File(destinationDirectory, entry.getName());
                String entryPath = entryFile.getCanonicalPath();
                // For a destination of /d/out, the entry "../x" resolves to /d/x and is skipped.
                // An entry that resolves to /d/out itself is allowed.
                if (!entryPath.equals(destinationPath) && !entryPath.startsWith(destinationPrefix)) {
                    Log.d("UtilsForCustom", "unzip: skipped entry outside destination: " + entry.getName());
                    continue;
                }
                // A file entry gets its parent folder created, because an archive need not list
                // its directories before the files inside them.
                File directoryToEnsureExists = entry.isDirectory() ? entryFile : entryFile.getParentFile();
                if (!directoryToEnsureExists.isDirectory()) {
                    // A failed mkdirs throws, and the catch below stops extraction of all
                    // remaining entries.
                    if (!directoryToEnsureExists.mkdirs())
                        throw new FileNotFoundException("Failed to ensure directory: " + directoryToEnsureExists.getAbsolutePath());
                }
                if (entry.isDirectory()) continue;
                // append=false truncates an existing file before the entry's bytes are written.
                FileOutputStream entryFileOS = new FileOutputStream(entryFile, false);
                try {
                    int countRead;
                    // ZipInputStream.read returns -1 at the end of the current entry, not at the
                    // end of the archive, so this loop copies exactly one entry.
                    while ((countRead = zipAsInputStream.read(byteBuffer)) != -1)
                        entryFileOS.write(byteBuffer, 0, countRead);
                } finally {
                    // Closes the output even when a write fails, before the outer catch runs.
                    entryFileOS.close();
                }
            }
        } catch (Exception e) {
            Log.d("UtilsForCustom", "unzip: caught");
        } finally {
            try {
                Log.d("UtilsForCustom", "unzip: finally");
                // Closing the ZipInputStream also closes the wrapped buffered and file streams.
                zipAsInputStream.close();
            } catch (IOException e) {
                Log.d("UtilsForCustom", "unzip: exceprion thrown");
                throw new RuntimeException(e);
            }
        }
    }
}
