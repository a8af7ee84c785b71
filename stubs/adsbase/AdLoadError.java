// Stand-in for the Google Mobile Ads SDK's LoadAdError: why an ad load failed.
package adsbase;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
