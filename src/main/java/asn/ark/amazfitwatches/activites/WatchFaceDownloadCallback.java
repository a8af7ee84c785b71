/*
 * Implements DeviceResultListener with empty onResult and onFinish bodies, so every result passed
 * to it is ignored.
 */
package asn.ark.amazfitwatches.activites;

import listeners.DeviceResultListener;

import device.WatchDevice;

public final class WatchFaceDownloadCallback implements DeviceResultListener {
	public WatchFaceDownloadCallback() {
	}

	@Override
	public void onResult(int status, WatchDevice device, String message) {

	}

	@Override
	public void onFinish() {

	}
}
