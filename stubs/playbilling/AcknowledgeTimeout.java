// Stand-in for Play Billing's internal timeout of an acknowledge call: reports SERVICE_TIMEOUT.
package playbilling;

public final class AcknowledgeTimeout implements Runnable {
    public final AcknowledgeCallback callback;

    public AcknowledgeTimeout(int kind, AcknowledgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAcknowledged(BillingOutcomes.SERVICE_TIMEOUT);
    }
}
