/*
 * Download listener that acts in only two of its callbacks, g and u. In g, a download whose h()
 * equals "file" switches the activity to its downloaded state: the result views show, the progress
 * view hides, the progress dialog becomes cancelable and the loader animation stops. g then calls
 * onDownloadFinished. u shows a failure toast. Both g and u then hand this listener to
 * downloader.d.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import java.util.List;

public final class ZipDownloadListener implements hb.h_2 {
    public final SingleWatchFaceActivity activity;

    public ZipDownloadListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(ib.f_2 request, qb.c_2 response, int baseIdentifier) {
    }

    @Override
    public final void d(hb.a_2 download, long etaInMillis, long downloadedBytesPerSecond) {
    }

    @Override
    public final void g(hb.a_2 download) {
        // Downloads whose h() is anything else are ignored here, so neither the UI change nor the
        // call to d happens for them.
        if (download.h().equals("file")) {
            this.activity.downloadedView.setVisibility(View.VISIBLE);
            this.activity.statusText.setText(this.activity.getResources().getString(R.string.downloaded));
            this.activity.actionView.setVisibility(View.VISIBLE);
            this.activity.progressView.setVisibility(View.GONE);
            this.activity.closeView.setVisibility(View.VISIBLE);
            // The progress dialog becomes cancelable only at this point, so the user can close it
            // once the file has arrived.
            this.activity.progressDialog.setCancelable(true);
            this.activity.loader.cancelAnimation();
            this.activity.onDownloadFinished();
            // Passes itself to downloader.d, as the error path also does.
            this.activity.downloader.d(this);
        }
    }

    @Override
    public final void m(hb.a_2 download) {
    }

    @Override
    public final void n(hb.a_2 download) {
    }

    @Override
    public final void o(hb.a_2 download) {
    }

    @Override
    public final void p(hb.a_2 download) {
    }

    @Override
    public final void q(hb.a_2 download, List<Object> responseHeader, int baseIdentifier) {
    }

    @Override
    public final void s(hb.a_2 download, boolean availability) {
    }

    @Override
    public final void u(hb.a_2 download, hb.b_2 error, Throwable throwable) {
        // Unlike g, this runs for every failed download, whatever its h() value.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.problem_downloading_zip_file), Toast.LENGTH_SHORT).show();
        this.activity.downloader.d(this);
    }

    @Override
    public final void v(hb.a_2 download) {
    }

    @Override
    public final void x(hb.a_2 download) {
    }
}
