/*
 * Runs Google Play billing for ad-removal products. The constructor registers two in-app ids
 * (value false) and three subscription ids (value true), builds the client and calls
 * startConnection. On a successful setup, the listener in startConnection asks for in-app
 * purchases through SubsQueryListener, which goes on to subscriptions. It then requests product
 * details once per map, and ProductDetailsListener stores the results in productDetails. A failed
 * setup calls scheduleRetry, which posts RetryConnectRunnable with a doubling delay. The price
 * getters and launchPurchaseFlow read productDetails, so until those queries return, prices fall
 * back to fixed strings and a purchase attempt only shows a toast.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import asn.ark.amazfitwatches.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import billingsupport.ArrayCompactList;
import billingsupport.BillingLogger;
import billingsupport.CompactList;
import billingsupport.CompactListIterator;
import androidx.appcompat.app.AppCompatActivity;
import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.BillingServiceConnection;
import playbilling.ConnectionStateListener;
import playbilling.PlayBillingClient;
import playbilling.ProductInfo;
import playbilling.ProductQuery;
import playbilling.PurchaseBroadcastManager;
import playbilling.PurchaseBroadcastReceiver;
import playbilling.PurchaseFlowParams;
import playbilling.PurchaseQuery;
import playbilling.PurchasesListener;
import playbilling.QueryProductDetailsTask;
import playbilling.QueryProductDetailsTimeout;
import playbilling.QueryPurchasesTask;
import playbilling.QueryPurchasesTimeout;

public final class BillingManager {

    /**
     * Product id to details. It is empty until a successful details response arrives and is never
     * cleared, so a later response for the same id replaces the entry.
     */
    public final HashMap<String, ProductInfo> productDetails = new HashMap<>();
    public final Activity activity;
    /**
     * Assigned only when the constructor gets a non-null activity.
     */
    public PlayBillingClient billingClient;
    /**
     * Bound to the main looper, so posted toasts and retries run on the UI thread whatever thread
     * posts them.
     */
    public final Handler handler;
    /**
     * A false value makes queryProductDetails tag the id as "inapp".
     */
    public final HashMap inAppProducts = new HashMap<>();
    /**
     * Delay in milliseconds before the next reconnect. It starts at 1000, is doubled by
     * scheduleRetry up to 900000 and is reset to 1000 after a successful setup.
     */
    public long retryDelay = 1000L;
    /**
     * A true value makes queryProductDetails tag the id as "subs".
     */
    public final HashMap subscriptionProducts = new HashMap<>();

    /**
     * Both maps are filled before startConnection, because the setup listener may run
     * synchronously inside it and then queries them. A null activity throws
     * IllegalArgumentException, and no connection is attempted.
     */
    public BillingManager(Activity activity) {
        handler = new Handler(Looper.getMainLooper());
        inAppProducts.put( "asn.ark.removeads3", false);
        inAppProducts.put( "asn.ark.amazfit_remove_ads_lifetime", false);
        subscriptionProducts.put( "asn.ark.removedads3_monthly", true);
        subscriptionProducts.put( "asn.ark.removedads3_half_yearly_new", true);
        subscriptionProducts.put( "asn.ark.removedads3_half_yearly", true);
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this, activity);
        if (activity != null) {
            billingClient = new PlayBillingClient(true, activity, purchaseUpdateListener);
            // Assigned before startConnection, because a synchronous setup result can reach
            // hideNativeAd and the preference code, which read activity.
            this.activity = activity;
            startConnection();
            return;
        }
        throw new IllegalArgumentException("Please provide a valid Context.");
    }
/**
 * Needs productDetails to hold an entry for productId. Otherwise it posts a generic toast.
 * Subscriptions use the token picked by getOfferToken, and one-time products use their one-time
 * offer token. Errors thrown while building or launching the flow are logged and answered with a
 * toast on the main thread.
 */
public final void launchPurchaseFlow(final AppCompatActivity hostActivity, final String productId) {
        try {
            if (this.productDetails.get(productId) != null) {
                final PurchaseFlowParams.ProductParams productParams;
                if (this.subscriptionProducts.containsKey(productId)) {
                    // Diagnostic only: logs the first pricing-phase price of each offer.
                    for (int i = 0; i < this.productDetails.get(productId).subscriptionOffers.size(); ++i) {
                        Log.d("billing", "launchFlow: " + ((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) this.productDetails.get(productId).subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).priceMicros);
                    }
                    final String offerToken = getOfferToken(this.productDetails.get(productId));
                    final PurchaseFlowParams.ProductParams.ParamsBuilder builder = new PurchaseFlowParams.ProductParams.ParamsBuilder();
                    final ProductInfo details = this.productDetails.get(productId);
                    builder.productDetails = details;
                    if (details.oneTimeOffer() != null) {
                        builder.offerToken = details.oneTimeOffer().offerToken;
                    }
                    builder.offerToken = offerToken;
                    if (builder.productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    productParams = new PurchaseFlowParams.ProductParams(builder);
                } else {
                    final PurchaseFlowParams.ProductParams.ParamsBuilder builder = new PurchaseFlowParams.ProductParams.ParamsBuilder();
                    final ProductInfo details = this.productDetails.get(productId);
                    builder.productDetails = details;
                    // A one-time product with no one-time offer leaves the token unset, unless the
                    // builder already has one, and the check below then throws.
                    if (details.oneTimeOffer() != null) {
                        builder.offerToken = details.oneTimeOffer().offerToken;
                    }
                    if (builder.productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (builder.offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    productParams = new PurchaseFlowParams.ProductParams(builder);
                }
                final PurchaseFlowParams.FlowBuilder flowBuilder = new PurchaseFlowParams.FlowBuilder();
                // The flow always carries exactly one product.
                final List list = Collections.singletonList(productParams);
                flowBuilder.productParamsList = new ArrayList<>(list);
                final PurchaseFlowParams flowParams = flowBuilder.build();
                this.billingClient.launchPurchase(hostActivity, flowParams);
            }
            else {
                // Reached while the details query is still pending, or after it returned nothing
                // for this id.
                this.handler.post(new LaunchFailureToast(hostActivity));
            }
        }
        catch (Error error) {
            Log.d("billing", "launchFlow: " + error);
            this.handler.post(new LaunchErrorToast(hostActivity));
        }
    }

    /**
     * Turns each map entry into a query item: true becomes "subs" and false becomes "inapp". It
     * rejects an empty map and a map that mixes both types, which is why in-app and subscription
     * ids sit in separate maps and are queried separately. Every path that is not dispatched calls
     * the listener with an empty list and a failure outcome. ProductDetailsListener ignores such
     * outcomes.
     */
    public static void queryProductDetails(BillingManager manager, Map<String, Boolean> products) {
        String str;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, Boolean> entry : products.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();

            ProductQuery.Item.ItemBuilder itemBuilder = new ProductQuery.Item.ItemBuilder();
            itemBuilder.productId = key;

            if(value.booleanValue()) {
                str = "subs";
            }else {
                str = "inapp";
            }
            itemBuilder.productType = str;
            if (itemBuilder.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(new ProductQuery.Item(itemBuilder));
        }
        Log.d("billing", "onProductDetailsResponse: coming here " + arrayList);
        ProductQuery.QueryBuilder queryBuilder = new ProductQuery.QueryBuilder();
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        boolean hasInApp = false;
        boolean hasSubs = false;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ProductQuery.Item item = (ProductQuery.Item) iterator.next();
            // Example: inAppProducts yields two "inapp" items, so hasInApp becomes true and
            // hasSubs stays false, and the query passes the check below.
            hasInApp |= item.productType.equals("inapp");
            hasSubs |= item.productType.equals("subs");
        }
        if (hasInApp) {
            if (hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        }
        queryBuilder.products = CompactList.copyOf(arrayList);
        ProductQuery query = new ProductQuery(queryBuilder);
        PlayBillingClient client = manager.billingClient;
        ProductDetailsListener listener = new ProductDetailsListener(manager);
        // Dispatch order: client not ready gives NOT_CONNECTED, missing product-details support
        // gives FEATURE_UNSUPPORTED, and otherwise an async task runs with a 30000 ms timeout. A
        // null return from runAsync reports the client's current failure result.
        if (client.isReady()) {
            if (client.productDetailsSupported) {
                if (client.runAsync(new QueryProductDetailsTask(client, query, listener, 0), 30000L, new QueryProductDetailsTimeout(1, listener), client.resultHandler()) == null) {
                    listener.onProductDetails(client.currentFailureResult(), new ArrayList());
                    return;
                }
                return;
            }
            BillingLogger.warn("BillingClient", "Querying product details is not supported.");
            listener.onProductDetails(BillingOutcomes.FEATURE_UNSUPPORTED, new ArrayList());
            return;
        }
        listener.onProductDetails(BillingOutcomes.NOT_CONNECTED, new ArrayList());
    }

    /**
     * Posts the reconnect after the current delay, then doubles the delay for the next failure.
     * Example: the posted delays run 1000, 2000, 4000 … 512000. The next doubling, 1024000, is
     * capped to 900000, and every later retry waits 900000.
     */
    public static void scheduleRetry(BillingManager billingManager) {
        RetryConnectRunnable retryConnectRunnable = new RetryConnectRunnable(billingManager);
        long j = billingManager.retryDelay;
        billingManager.handler.postDelayed(retryConnectRunnable, j);
        billingManager.retryDelay = Math.min(billingManager.retryDelay * 2, 900000);
    }

    /**
     * With several offers it returns the first offer whose first phase costs something, skipping
     * free phases. With exactly one offer it returns that offer's first phase. With no offers, or
     * no paid phase, it returns "$3.00". Details not yet loaded make productDetails null, and the
     * resulting exception also yields "$3.00". Only the "_new" half-yearly id is read.
     */
    public final String getHalfYearlyPrice() {
        try {
            ProductInfo productDetails = this.productDetails.get("asn.ark.removedads3_half_yearly_new");
            if (productDetails.subscriptionOffers.size() > 1) {
                for (int i = 0; i < productDetails.subscriptionOffers.size(); i++) {
                    if (((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).priceMicros != 0) {
                        return ((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).formattedPrice;
                    }
                }
                return "$3.00";
            } else if (productDetails.subscriptionOffers.size() != 1) {
                return "$3.00";
            } else {
                return ((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
            }
        } catch (Exception e) {
            return "$3.00";
        }
    }

    /**
     * No try block here: details present but without a one-time offer throw NullPointerException
     * to the caller. Missing details return "$5.00".
     */
    public final String getLifetimePrice() {
        return this.productDetails.get("asn.ark.amazfit_remove_ads_lifetime") != null ? this.productDetails.get("asn.ark.amazfit_remove_ads_lifetime").oneTimeOffer().formattedPrice : "$5.00";
    }

    /**
     * Same selection rules as getHalfYearlyPrice, with "$1.50" as the fallback in each case.
     */
    public final String getMonthlyPrice() {
        try {
            ProductInfo productDetails = this.productDetails.get("asn.ark.removedads3_monthly");
            if (productDetails.subscriptionOffers.size() > 1) {
                for (int i = 0; i < productDetails.subscriptionOffers.size(); i++) {
                    if (((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).priceMicros != 0) {
                        return ((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).formattedPrice;
                    }
                }
                return "$1.50";
            } else if (productDetails.subscriptionOffers.size() != 1) {
                return "$1.50";
            } else {
                return ((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productDetails.subscriptionOffers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
            }
        } catch (Exception e) {
            return "$1.50";
        }
    }

    /**
     * Picks the opposite offer from the price getters. With several offers it returns the first
     * whose first phase is free. Example: offers [0 micros, 1500000 micros] return the first
     * token, while the price getter shows the second offer's price. With one offer it returns that
     * token. Otherwise it returns "".
     */
    public static String getOfferToken(ProductInfo productInfo) {
        if (productInfo.subscriptionOffers.size() > 1) {
            for (int i = 0; i < productInfo.subscriptionOffers.size(); i++) {
                if (((ProductInfo.PhasePrice) ((ProductInfo.SubscriptionOffer) productInfo.subscriptionOffers.get(i)).pricingPhases.phaseList.get(0)).priceMicros == 0) {
                    return ((ProductInfo.SubscriptionOffer) productInfo.subscriptionOffers.get(i)).offerToken;
                }
            }
        } else if (productInfo.subscriptionOffers.size() == 1) {
            return ((ProductInfo.SubscriptionOffer) productInfo.subscriptionOffers.get(0)).offerToken;
        }
        return "";
    }

    /**
     * Called once a purchase is verified; the caller has already turned pro mode on.
     */
    public final void onPurchaseVerified() {
        hideNativeAd();
    }

    /**
     * Hides the native ad container in the activity. Any exception, for example from a missing
     * view or one that is not a FrameLayout, is swallowed, so calling it on a screen without the
     * ad has no effect.
     */
    public final void hideNativeAd() {
        try {
            ((FrameLayout) this.activity.findViewById( R.id.native_ad)).setVisibility(View.GONE);
        } catch (Exception exception) {
        }
    }

    /**
     * Does nothing when there is no client or the client is already connected. Otherwise it builds
     * the setup listener, then runs the connection steps inline: it rejects states 1 (already
     * connecting) and 3 (closed), registers the purchase receiver, and binds to the Play Store
     * billing service.
     */
    public final void startConnection() {
        PlayBillingClient client = this.billingClient;
        if (client != null && !client.isReady()) {
            ConnectionStateListener listener = new ConnectionStateListener() {
                @Override
                public final void onSetupFinished(BillingOutcome outcome) {
                    // 0 is the billing success code. Any other code, including the synchronous
                    // outcomes reported at the end of this method, leads to scheduleRetry.
                    if (outcome.responseCode == 0) {
                        BillingManager.this.retryDelay = 1000L;
                        Log.d("GooglePlayConnection; ", "IsConnected");
                        PlayBillingClient connectedClient = BillingManager.this.billingClient;
                        PurchaseQuery query = new PurchaseQuery();
                        query.productType = "inapp";
                        String str = query.productType;
                        PurchasesListener purchasesListener = new SubsQueryListener(BillingManager.this);
                        // On each local failure SubsQueryListener receives an empty list directly,
                        // which makes it go on to query subscriptions.
                        if (!connectedClient.isReady()) {
                            BillingOutcome failure = BillingOutcomes.REQUEST_FAILED;
                            CompactListIterator iterator = CompactList.sharedIterator;
                            purchasesListener.onPurchasesResult(ArrayCompactList.EMPTY);
                        } else if (TextUtils.isEmpty(str)) {
                            BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                            BillingOutcome failure = BillingOutcomes.REQUEST_FAILED;
                            CompactListIterator iterator = CompactList.sharedIterator;
                            purchasesListener.onPurchasesResult(ArrayCompactList.EMPTY);
                        } else if (connectedClient.runAsync(new QueryPurchasesTask(connectedClient, str, purchasesListener), 30000L, new QueryPurchasesTimeout(0, purchasesListener), connectedClient.resultHandler()) == null) {
                            connectedClient.currentFailureResult();
                            CompactListIterator iterator = CompactList.sharedIterator;
                            purchasesListener.onPurchasesResult(ArrayCompactList.EMPTY);
                        }
                        // Product details are requested whatever the purchase query outcome was.
                        // They are asked for separately because a single query may not mix in-app
                        // and subscription types.
                        BillingManager.queryProductDetails(BillingManager.this, BillingManager.this.inAppProducts);
                        BillingManager.queryProductDetails(BillingManager.this, BillingManager.this.subscriptionProducts);
                        return;
                    }
                    BillingManager.scheduleRetry(BillingManager.this);
                }
            };
            BillingOutcome result;
            if (client.isReady()) {
                BillingLogger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = BillingOutcomes.ALREADY_CONNECTED;
            } else if (client.connectionState == 1) {
                BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = BillingOutcomes.ALREADY_CONNECTING;
            } else if (client.connectionState == 3) {
                BillingLogger.warn("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = BillingOutcomes.NOT_CONNECTED;
            } else {
                // Marking the client as connecting makes overlapping calls return
                // ALREADY_CONNECTING until this attempt finishes.
                client.connectionState = 1;
                PurchaseBroadcastManager broadcastManager = client.broadcastManager;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchaseBroadcastReceiver receiver = (PurchaseBroadcastReceiver) broadcastManager.receiver;
                Context context = (Context) broadcastManager.appContext;
                // The registered flag stops a retry from registering the same receiver a second
                // time.
                if (!receiver.registered) {
                    context.registerReceiver((PurchaseBroadcastReceiver) receiver.manager.receiver, filter);
                    receiver.registered = true;
                }
                BillingLogger.info("BillingClient", "Starting in-app billing setup.");
                // The listener is handed to the service connection. After a successful bind this
                // method returns without calling the listener, so the setup result must arrive
                // through that connection.
                client.serviceConnection = new BillingServiceConnection(client, listener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first service that resolves is considered.
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String message;
                        // Binds only when the service belongs to the Play Store package and has a
                        // class name. Flag 1 passed to bindService is Context.BIND_AUTO_CREATE.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                BillingLogger.info("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        BillingLogger.warn("BillingClient", message);
                    }
                }
                // Every path that fails to bind resets the state to 0, so a later retry can start
                // over.
                client.connectionState = 0;
                BillingLogger.info("BillingClient", "Billing service unavailable on device.");
                result = BillingOutcomes.BILLING_UNAVAILABLE;
            }
            // Here the listener runs synchronously for every outcome except a successful bind.
            listener.onSetupFinished(result);
        }
    }

}
