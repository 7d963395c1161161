package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.z_2;

import app.billing.BillingResults;

import com.google.android.gms.internal.play_billing.p_2;

/**
 * Receives the Play Store's purchases-updated broadcasts and passes their response code on.
 * Purchases are never taken from a broadcast: they come only from the service's own answer to a
 * purchases query (AboutActivity.restorePurchases).
 */
public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public final z_2 broadcastManager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchasesUpdatedReceiver(z_2 broadcastManager, PurchasesUpdatedListener listener) {
        this.broadcastManager = broadcastManager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated(BillingResults.of(p_2.a(intent.getExtras(), "BillingBroadcastManager"),
                p_2.c(intent.getExtras(), "BillingBroadcastManager")), null);
    }
}
