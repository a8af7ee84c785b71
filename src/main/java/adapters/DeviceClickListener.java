/*
 * Turns a tap on a scanned-device row into a choice: it fetches the device at the bound position
 * and hands it to the adapter's listener.
 */
package adapters;

import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.DeviceSelectListener;

public final class DeviceClickListener implements View.OnClickListener {
    public final ScanDeviceAdapter adapter;
    public final int position;

    public DeviceClickListener(ScanDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final  void onClick(View view) {
        try {
            ((DeviceSelectListener) this.adapter.listener).onDeviceSelected(this.adapter.devices.get(this.position));
        } catch (Exception e) {
            // Any exception from the cast, the lookup or the callback ends here as a long error
            // toast.
            Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_LONG).show();
        }
    }
}
