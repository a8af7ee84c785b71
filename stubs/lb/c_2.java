// Stand-in for Fetch2's FetchImpl (com.tonyodev.fetch2, not served): downloads each request's URL to its
// file over HTTP, one at a time on a worker thread, then reports on the main thread to the request's
// callbacks and to every listener (g = completed, u = error).
package lb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.DownloadErrorCallback;
import downloads.ResultHolder;
import handlers.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import hb.a_2;
import hb.b_2;
import hb.h_2;

/**
 * Unlike Fetch2, whose enqueue callback fires as soon as the request is queued, onResult and
 * onError here run only after the download has finished or failed, on the main thread.
 */
public class c_2 extends hb.c_2 {
    public final List<h_2> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "downloader");
        thread.setDaemon(true);
        return thread;
    });

    public c_2(Context context) {
        // The worker thread ends when idle, as each custom image has a downloader of its own.
        worker.allowCoreThreadTimeOut(true);
    }

    @Override
    public void enqueue(ResultHolder request, ResultCallback onResult, DownloadErrorCallback onError) {
        worker.execute(() -> download(request, onResult, onError));
    }

    @Override
    public void addListener(h_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void d(h_2 listener) {
        listeners.remove(listener);
    }

    public void download(ResultHolder request, ResultCallback onResult, DownloadErrorCallback onError) {
        a_2 download = new a_2(request);
        b_2 error = b_2.UNKNOWN_IO_ERROR;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = b_2.REQUEST_NOT_SUCCESSFUL;
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                File file = new File(request.file);
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024 * 8];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            } finally {
                connection.disconnect();
            }
            mainHandler.post(() -> {
                onResult.handleResult(request);
                for (h_2 listener : listeners) {
                    listener.g(download);
                }
            });
        } catch (IOException e) {
            b_2 failure = error;
            mainHandler.post(() -> {
                onError.handleResult(failure);
                for (h_2 listener : listeners) {
                    listener.u(download, failure, e);
                }
            });
        }
    }
}
