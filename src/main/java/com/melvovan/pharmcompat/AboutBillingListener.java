/*
 * Handles billing events for the About screen. When the billing setup result is OK, it asks for
 * details of one in-app product. If pro is not yet enabled, it also asks the activity to restore
 * purchases. Purchase lists from updates or from queries go one at a time to the activity's
 * handlePurchase. onAcknowledgePurchaseResponse saves the pro flag and posts the thank-you view
 * change to the UI thread through ActionRunnable action 0.
 */
package com.melvovan.pharmcompat;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.widget.z_2;

import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.ResponseListener;
import billing.BillingClient;
import billing.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ErrorBuilder;

public final class AboutBillingListener implements ResponseListener, PurchasesUpdatedListener {
    /**
     * The activity whose billing client, pro flag and views this listener uses.
     * PairsResponseListener and ActionRunnable reach the activity through this field.
     */
    public final AboutActivity activity;

    public AboutBillingListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the OK result. Any other code skips both the product query and the
        // restore.
        if (billingResult.responseCode == 0) {
            ArrayList skuList = new ArrayList();
            skuList.add("convipharm.pro");
            // The query gets its own copy of the one-item product list.
            ArrayList skuListCopy = new ArrayList(skuList);
            AboutActivity aboutActivity = this.activity;
            BillingClient billingClient = aboutActivity.billingClient;
            // Gets the product details. Each branch below that runs no query calls it with null,
            // so it still gets a reply when nothing is queued.
            PairsResponseListener pairsResponseListener = new PairsResponseListener(this);
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            if (billingClientImpl.isReady()) {
                if (!TextUtils.isEmpty("inapp")) {
                    // A null return from executeAsync means no task was scheduled. The client's
                    // failure result is logged, and the listener is called with null.
                    if (billingClientImpl.executeAsync(new h2.n_2(billingClientImpl, "inapp", skuListCopy, pairsResponseListener), 30000L, new androidx.appcompat.widget.j_2(billingClientImpl, pairsResponseListener, 16), billingClientImpl.getCallbackHandler()) == null) {
                        BillingResult failedResult = billingClientImpl.getFailureResult();
                        billingClientImpl.logger.o(ErrorBuilder.failureEvent(25, 8, failedResult));
                        pairsResponseListener.onSkuDetailsReceived(null);
                    }
                } else {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingClientImpl.logger.o(ErrorBuilder.failureEvent(49, 8, BillingResults.INVALID_PRODUCT_TYPE));
                    pairsResponseListener.onSkuDetailsReceived(null);
                }
            } else {
                z_2 logger = billingClientImpl.logger;
                BillingResult errorResult = BillingResults.SERVICE_DISCONNECTED;
                logger.o(ErrorBuilder.failureEvent(2, 8, errorResult));
                pairsResponseListener.onSkuDetailsReceived(null);
            }
            // Runs whether or not the product query was scheduled, but only while the in-memory
            // pro flag is still 0.
            if (aboutActivity.proEnabled == 0) {
                aboutActivity.restorePurchases();
            }
        }
    }

    /**
     * Turns pro on. It writes proEnabled=1 to the private "sharedPrefs" file, which both detail
     * activities read when created, and it also sets the in-memory flag. The view change is posted
     * with runOnUiThread.
     */
    public final void onAcknowledgePurchaseResponse() {
        AboutActivity aboutActivity = this.activity;
        SharedPreferences.Editor edit = aboutActivity.getApplicationContext().getSharedPreferences("sharedPrefs", 0).edit();
        edit.putInt("proEnabled", 1);
        // apply() writes in the background, so the field set next is what keeps the open screen up
        // to date right away.
        edit.apply();
        aboutActivity.proEnabled = 1;
        aboutActivity.runOnUiThread(new ActionRunnable(0, this));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Any non-zero response code drops the whole update.
        if (billingResult.responseCode != 0) {
            return;
        }
        // The list can be null even with an OK code; in that case nothing is handled.
        if (list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                this.activity.handlePurchase(purchase);
            }
        }
    }

    /**
     * Same handling per purchase as onPurchasesUpdated, used for the result of a purchases query.
     */
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.responseCode != 0) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.activity.handlePurchase((Purchase) it.next());
        }
    }
}
