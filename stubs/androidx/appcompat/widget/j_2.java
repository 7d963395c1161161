// Stands in for Play Billing's callback runnables (obfuscated into this package): modes 14-17 answer a
// listener when its call timed out, mode 19 hands a result to the client's PurchasesUpdatedListener.
package androidx.appcompat.widget;

import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.BillingResults;

import com.google.android.gms.internal.play_billing.b_2;
import com.melvovan.pharmcompat.AboutBillingListener;
import com.melvovan.pharmcompat.PairsResponseListener;

public final class j_2 implements Runnable {
    public final BillingClientImpl client;
    public final Object argument;
    public final int mode;

    public j_2(BillingClientImpl client, Object argument, int mode) {
        this.client = client;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 15:
                ((AboutBillingListener) argument).onAcknowledgePurchaseResponse();
                return;
            case 16:
                ((PairsResponseListener) argument).onSkuDetailsReceived(null);
                return;
            case 17:
                ((AboutBillingListener) argument).onPurchasesResponse(BillingResults.SERVICE_TIMEOUT, b_2.n);
                return;
            case 19:
                client.purchasesUpdatedListener.onPurchasesUpdated((BillingResult) argument, null);
                return;
            default:
                // 14: the purchase history has no listener to answer
                return;
        }
    }
}
