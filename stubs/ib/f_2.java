// Stand-in for Fetch2's DownloadInfo (com.tonyodev.fetch2, not served): only named in FetchListener's
// block-update callback, which the downloader stand-in never calls.
package ib;

public interface f_2 {
}
