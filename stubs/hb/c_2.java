// Stand-in for Fetch2's Fetch (com.tonyodev.fetch2, not served): the downloader the custom-face and
// Zepp-route code enqueue requests on and register listeners with. lb.c_2 does the work.
package hb;

import callbacks.DownloadErrorCallback;
import downloads.ResultHolder;
import handlers.ResultCallback;

public abstract class c_2 {
    public abstract void enqueue(ResultHolder request, ResultCallback onResult, DownloadErrorCallback onError);

    public abstract void addListener(h_2 listener);

    /** removeListener */
    public abstract void d(h_2 listener);
}
