// Stand-in for Play Billing's BillingClientStateListener: told how the billing setup ended.
package playbilling;

public interface ConnectionStateListener {
    void onSetupFinished(BillingOutcome outcome);
}
