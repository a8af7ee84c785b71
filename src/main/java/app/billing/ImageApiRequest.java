package app.billing;

import org.json.JSONObject;

public final class ImageApiRequest extends x2.f_2 {
    public ImageApiRequest(JSONObject obj, ResourceDownloadHandler callback, ErrorToastHandler errorHandler) {
        super("https://downloads.example/amazfit_api/get_img", obj, callback, errorHandler);
    }
}
