// Stand-in for Fetch2's Download (com.tonyodev.fetch2, not served): the download a listener is told about.
package hb;

import downloads.ResultHolder;

public class a_2 {
    public final ResultHolder request;

    public a_2(ResultHolder request) {
        this.request = request;
    }

    /** getTag */
    public String h() {
        return request.tag;
    }
}
