/*
 * JSON request to a URL chosen by the caller, with the reply going to FileNameResponseHandler and
 * failures going to ActivityErrorHandler.
 */
package app.billing;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class UrlApiRequest extends JsonObjectRequest {
    public UrlApiRequest(String url, JSONObject obj, FileNameResponseHandler callback, ActivityErrorHandler errorHandler) {
        super(url, obj, callback, errorHandler);
    }
}
