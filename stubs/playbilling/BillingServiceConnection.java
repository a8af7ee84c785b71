// Stand-in for Play Billing's internal service connection. The store's billing service it is bound to is this
// stand-in itself: on connection it supports every feature the app uses, marks the client connected and reports OK.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final ConnectionStateListener listener;

    public BillingServiceConnection(PlayBillingClient client, ConnectionStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.productDetailsSupported = true;
        client.acknowledgeSupported = true;
        client.connectionState = 2;
        listener.onSetupFinished(BillingOutcomes.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
    }
}
