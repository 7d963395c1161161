package app.billing;

import java.util.List;

/** A purchases query's outcome; purchases is null when the query failed. */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchases;

    public PurchasesResult(BillingResult billingResult, List purchases, int unused) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
