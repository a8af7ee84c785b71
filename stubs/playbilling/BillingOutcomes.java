// Stand-in for Play Billing's internal table of BillingResults (codes as in BillingClient.BillingResponseCode).
package playbilling;

/**
 * Holds only response codes, without the debug messages the library's BillingResults carry.
 */
public final class BillingOutcomes {
    public static final BillingOutcome OK = new BillingOutcome(0);
    public static final BillingOutcome ALREADY_CONNECTED = new BillingOutcome(0);
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3);
    public static final BillingOutcome FEATURE_UNSUPPORTED = new BillingOutcome(-2);
    public static final BillingOutcome NOT_CONNECTED = new BillingOutcome(-1);
    public static final BillingOutcome BILLING_UNAVAILABLE = new BillingOutcome(3);
    public static final BillingOutcome ITEM_UNAVAILABLE = new BillingOutcome(4);
    public static final BillingOutcome DEVELOPER_ERROR = new BillingOutcome(5);
    public static final BillingOutcome ALREADY_CONNECTING = new BillingOutcome(5);
    public static final BillingOutcome REQUEST_FAILED = new BillingOutcome(6);
}
