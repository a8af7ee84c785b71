// Stand-in for Fetch2's FetchListener (com.tonyodev.fetch2, not served), with the 12 callbacks the app's
// listeners implement. The downloader stand-in (lb.c_2) calls g (completed) and u (error).
package hb;

import java.util.List;

public interface h_2 {
    void c(ib.f_2 request, qb.c_2 response, int baseIdentifier);

    void d(a_2 download, long etaInMillis, long downloadedBytesPerSecond);

    void g(a_2 download);

    void m(a_2 download);

    void n(a_2 download);

    void o(a_2 download);

    void p(a_2 download);

    void q(a_2 download, List<Object> responseHeader, int baseIdentifier);

    void s(a_2 download, boolean availability);

    void u(a_2 download, b_2 error, Throwable throwable);

    void v(a_2 download);

    void x(a_2 download);
}
