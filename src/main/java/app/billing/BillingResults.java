/*
 * Holds the fixed results the client reports without asking the service; of builds each one once,
 * as its own object.
 */
package app.billing;

/** The results the client reports by itself. Callers compare OK by identity. */
public final class BillingResults {
    /**
     * OK and historyQueryResult both carry code 0 and an empty message but are separate objects.
     * An identity test against OK therefore treats historyQueryResult, or any fresh of(0, ""), as
     * a failure.
     */
    public static final BillingResult OK = of(0, "");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    /**
     * Codes repeat across constants: three of them use 5, and the unsupported-feature results all
     * use -2. A code alone does not tell which case occurred.
     */
    public static final BillingResult CLIENT_CONNECTING = of(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult INVALID_PRODUCT_TYPE = of(5, "Invalid product type.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = of(5, "Invalid purchase token.");
    public static final BillingResult ACKNOWLEDGE_UNSUPPORTED = of(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = of(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = of(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_UNSUPPORTED = of(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_TOKENS_UNSUPPORTED = of(-2, "Client does not support offer tokens.");
    public static final BillingResult internalError = of(6, "An internal error occurred.");
    public static final BillingResult historyQueryResult = of(0, "");

    private BillingResults() {
    }

    /** A result with this response code and debug message. */
    public static BillingResult of(int responseCode, String debugMessage) {
        // The blank builder is filled and then copied by build, so the object returned is the
        // copy. For example, of(-3, "Timeout communicating with service.") yields code -3 with
        // that message.
        BillingResult result = BillingResult.newBuilder();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result.build();
    }
}
