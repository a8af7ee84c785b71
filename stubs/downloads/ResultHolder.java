// Stand-in for Fetch2's Request (com.tonyodev.fetch2, not served): what to download (url) and where to
// (file), with the tag listeners read back. The stand-in downloader does not use priority, networkType
// or enqueueAction.
package downloads;

public class ResultHolder {
    public final String url;
    public final String file;
    public int priority;
    public int networkType;
    public int enqueueAction;
    public String tag;

    public ResultHolder(String url, String file) {
        this.url = url;
        this.file = file;
    }
}
