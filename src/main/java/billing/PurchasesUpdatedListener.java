package billing;

import app.billing.BillingResult;

import java.util.List;

/** Told the outcome of a purchase flow; purchases may be null. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
