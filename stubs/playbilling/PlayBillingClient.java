// Stand-in for Play Billing's BillingClient (BillingClientImpl). No Play Store runs here, so the client is also the
// store's side: once BillingManager has bound the store's billing service, BillingServiceConnection finishes the setup;
// the store knows no products (no product details) and owns only what a test puts into ownedPurchases (unpaid).
package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PlayBillingClient {

    /** The purchases the store holds for this user: empty unless a test adds some. */
    public static final ArrayList<Purchase> ownedPurchases = new ArrayList<>();

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final PurchaseBroadcastManager broadcastManager;
    public final String libraryVersion = "6.0.1";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public BillingServiceConnection serviceConnection;
    public boolean productDetailsSupported;
    public boolean acknowledgeSupported;

    public PlayBillingClient(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
        this.broadcastManager = new PurchaseBroadcastManager(this.context, listener);
    }

    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null;
    }

    /**
     * Runs the task on the library's worker thread; if it has not finished after the timeout, it is cancelled and
     * onTimeout runs on the handler. Returns null when the task could not be started.
     */
    public Future<?> runAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task could not be started.", e);
            return null;
        }
    }

    public Handler resultHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingOutcome currentFailureResult() {
        return isReady() ? BillingOutcomes.REQUEST_FAILED : BillingOutcomes.NOT_CONNECTED;
    }

    /** The store sells none of the products, so every purchase flow ends unbought. */
    public void launchPurchase(AppCompatActivity activity, PurchaseFlowParams params) {
        resultHandler().post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingOutcomes.ITEM_UNAVAILABLE, null));
    }
}
