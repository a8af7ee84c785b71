package app.billing;

import org.json.JSONObject;

public final class UrlApiRequest extends x2.f_2 {
    public UrlApiRequest(String url, JSONObject obj, FileNameResponseHandler callback, ActivityErrorHandler errorHandler) {
        super(url, obj, callback, errorHandler);
    }
}
