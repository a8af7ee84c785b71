/*
 * JSON request to the amazfit_api/get_img endpoint under WatchUtils.primaryServerUrl, with the
 * reply going to ResourceDownloadHandler and failures going to ErrorToastHandler.
 */
package app.billing;

import app.watch.WatchUtils;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class ImageApiRequest extends JsonObjectRequest {
    public ImageApiRequest(JSONObject obj, ResourceDownloadHandler callback, ErrorToastHandler errorHandler) {
        super(WatchUtils.primaryServerUrl + "amazfit_api/get_img", obj, callback, errorHandler);
    }
}
