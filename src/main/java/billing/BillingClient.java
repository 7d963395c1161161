package billing;

/** The billing client as the screens hold it; app.billing.BillingClientImpl does the work. */
public interface BillingClient {
}
