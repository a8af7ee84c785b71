// Stand-in for Play Core's ReviewException with error code -1 (PLAY_STORE_NOT_FOUND).
package review;

public class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("Review Error(-1): The Play Store app is either not installed or not the official version.");
    }
}
