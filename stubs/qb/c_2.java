// Stand-in for fetch2core's DownloadBlock (com.tonyodev.fetch2core, not served): only named in
// FetchListener's block-update callback, which the downloader stand-in never calls.
package qb;

public interface c_2 {
}
