// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: told whether a purchase was acknowledged.
package playbilling;

public interface AcknowledgeCallback {
    void onAcknowledged(BillingOutcome outcome);
}
