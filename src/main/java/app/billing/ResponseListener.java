package app.billing;

/** Told when the connection to the billing service is set up (or why it is not). */
public interface ResponseListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
