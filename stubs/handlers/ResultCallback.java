// Stand-in for fetch2core's Func (com.tonyodev.fetch2core, not served): a one-value callback the
// downloader calls with the finished request.
package handlers;

public interface ResultCallback {
    void handleResult(Object value);
}
