/*
 * Delayed task posted by scheduleRetry. It calls startConnection again on the main thread.
 */
package app.billing;

public final class RetryConnectRunnable implements Runnable {
    public final BillingManager owner;

    public RetryConnectRunnable(BillingManager billingManager) {
        owner = billingManager;
    }

    @Override
    public final void run() {
        owner.startConnection();
    }
}
