/*
 * Finishes the client's setup once the service binds, covering the timeout and failure paths as
 * well as success. The probe runs on the client's executor under a limit of 30000 ms, which
 * executeAsync applies as 28500 ms. Every outcome goes through finishSetup, which sets
 * connectionState and g and posts the result on the handler taken at connect time.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.ResponseListener;

import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.z_2;

import util.ErrorBuilder;

/**
 * The connection to the Play billing service. On connect it asks the service which API versions
 * it supports, sets the client's feature flags from that, marks the client connected and tells the
 * setup listener, on the callback handler.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl client;
    public final ResponseListener listener;

    public BillingServiceConnection(BillingClientImpl client, ResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        p_2.d("BillingClient", "Billing service connected.");
        client.g = new z_2(service);
        // Taken before the task starts, so the listener is told on this thread's looper or on the
        // main one, never on the executor.
        Handler handler = client.getCallbackHandler();
        if (client.executeAsync(() -> {
            BillingResult result = checkFeatures();
            // On timeout, cancel(true) interrupts this thread and the timeout callback reports
            // SERVICE_TIMEOUT itself. This check keeps the listener from being told twice.
            if (!Thread.currentThread().isInterrupted()) {
                finishSetup(result, handler);
            }
            return null;
        }, 30000L, () -> finishSetup(BillingResults.SERVICE_TIMEOUT, handler), handler) == null) {
            // executeAsync gives null when the task could not be submitted. While connecting
            // (state 1), getFailureResult then yields the internal error, code 6.
            finishSetup(client.getFailureResult(), handler);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        p_2.e("BillingClient", "Billing service disconnected.");
        client.g = null;
        // The feature flags keep their values; only a later check that finds a version sets them
        // again.
        client.connectionState = 0;
    }

    private BillingResult checkFeatures() {
        try {
            String packageName = client.context.getPackageName();
            int apiVersion = 0;
            // Versions are tried newest first, and the first one answered 0 wins. A service that
            // rejects 19 and 17 but accepts 15 gives apiVersion 15.
            for (int version : new int[] {19, 17, 15, 9, 6, 3}) {
                if (isBillingSupported(version, packageName, "inapp") == 0) {
                    apiVersion = version;
                    break;
                }
            }
            if (apiVersion == 0) {
                return BillingResults.BILLING_UNAVAILABLE;
            }
            client.subscriptionsSupported = isBillingSupported(3, packageName, "subs") == 0;
            // Each flag is a threshold on apiVersion. With 15, skuPackageNameSupported and the
            // version-9 and version-6 flags are true, while r and productDetailsSupported are
            // false.
            client.r = apiVersion >= 19;
            client.productDetailsSupported = apiVersion >= 17;
            client.skuPackageNameSupported = apiVersion >= 15;
            client.pendingPurchasesSupported = client.multiItemSupported = client.offerTokensSupported = apiVersion >= 9;
            client.extraParamsSupported = client.k = apiVersion >= 6;
            return BillingResults.OK;
        } catch (Exception e) {
            p_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            return BillingResults.SERVICE_DISCONNECTED;
        }
    }

    /** isBillingSupported (transaction 1): 0 when the service supports this API version and type. */
    private int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
        z_2 service = (z_2) client.g;
        Parcel data = service.b0();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        Parcel reply = service.f0(data, 1);
        int responseCode = reply.readInt();
        reply.recycle();
        return responseCode;
    }

    private void finishSetup(BillingResult result, Handler handler) {
        // This is an identity test: only the shared OK object counts, so any other result, even
        // one with code 0, takes the failure branch.
        if (result == BillingResults.OK) {
            client.connectionState = 2;
            client.logger.p(ErrorBuilder.successEvent(6));
        } else {
            client.connectionState = 0;
            // Clearing g as well as the state keeps isReady false after every failed setup.
            client.g = null;
            client.logger.o(ErrorBuilder.failureEvent(42, 6, result));
        }
        handler.post(() -> listener.onBillingSetupFinished(result));
    }
}
