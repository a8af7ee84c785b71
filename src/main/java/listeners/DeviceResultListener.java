package listeners;

import device.WatchDevice;

/**
 * Result of a watch-device operation: onResult with a status code and message, then onFinish.
 */
public interface DeviceResultListener {
    void onResult(int status, WatchDevice device, String message);

    void onFinish();
}
