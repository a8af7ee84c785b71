// Stand-in for the Google Mobile Ads SDK's AdError: why a full-screen ad could not be shown.
package adsbase;

public final class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
