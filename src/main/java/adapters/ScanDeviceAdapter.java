package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.DeviceSelectListener;

import device.WatchDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists found watches by address and name; tapping a row hands that WatchDevice to the listener.
 */
public final class ScanDeviceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WatchDevice> devices;
    public final DeviceSelectionListener listener;

    /**
     * Told which watch was tapped; the click handler casts the listener field back to
     * DeviceSelectListener.
     */
    public interface DeviceSelectionListener {
        void onDeviceSelected(WatchDevice device);
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressText;
        public final RelativeLayout container;

        public final TextView nameText;

        //Constructor to initialize the variables
        public DeviceViewHolder(View itemView) {
            super(itemView);
            this.addressText = itemView.findViewById(R.id.tv_address);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.container = itemView.findViewById(R.id.box);
        }
    }

    //Constructor to initialize the variables
    public ScanDeviceAdapter(Context context, ArrayList<WatchDevice> devices, DeviceSelectListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it show up once the adapter is
        // notified.
        this.devices = devices;
        this.listener = listener;
    }


    //Create the view for each item of the list
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_rv_scan_devices, parent, false);
        return new DeviceViewHolder(view);
    }

    //Bind the view with the data at index position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rebuilt on every bind since the listener holds this position, which must still match
        // devices when tapped.
        ((DeviceViewHolder)holder).addressText.setText(this.devices.get(position).address);
        ((DeviceViewHolder)holder).nameText.setText(this.devices.get(position).name);
        //On click listener for each item
        ((DeviceViewHolder)holder).container.setOnClickListener(new DeviceClickListener(this, position));
    }

    //Get the total number of items
    @Override
    public int getItemCount() {
        return this.devices.size();
    }
}
