package asn.ark.amazfitwatches.activites;

import adapters.ScanDeviceAdapter;

import device.WatchDevice;

/**
 * The watch tapped in the direct-sync device list becomes the host's selected device, and the
 * sync goes on with it.
 */
public class DeviceSelectListener implements ScanDeviceAdapter.DeviceSelectionListener {
    public final SingleWatchFaceActivity host;

    public DeviceSelectListener(SingleWatchFaceActivity host) {
        this.host = host;
    }

    @Override
    public void onDeviceSelected(WatchDevice device) {
        host.selectedDevice = device;
        host.dialog.dismiss();
        host.sync("directSync");
    }
}
