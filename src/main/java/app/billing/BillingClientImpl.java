package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import billing.BillingClient;
import billing.BillingServiceConnection;
import billing.PurchasesUpdatedListener;
import billing.PurchasesUpdatedReceiver;

import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The Play billing client: its connection state, the service proxy (g) once connected, the
 * features the service said it supports, and the executor the billing calls run on.
 * connectionState: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public final class BillingClientImpl implements BillingClient {
    public final Context context;
    public final String libraryVersion = "5.0.0";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final z_2 broadcastManager;
    public final z_2 logger;
    public volatile int connectionState = 0;
    public volatile h1_2 g;
    public BillingServiceConnection serviceConnection;
    // Set from the service's answers on connect; k = purchase history supported, r = getPurchases API 19
    public volatile boolean k, r, pendingPurchasesSupported, subscriptionsSupported, extraParamsSupported,
            multiItemSupported, productDetailsSupported, offerTokensSupported, skuPackageNameSupported;
    public boolean alternativeBillingEnabled = false;
    private ExecutorService executor;

    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.logger = new z_2(this.context);
        this.broadcastManager = new z_2(this.context);
        this.broadcastManager.l = new PurchasesUpdatedReceiver(broadcastManager, purchasesUpdatedListener);
    }

    public boolean isReady() {
        return connectionState == 2 && g != null && serviceConnection != null;
    }

    /** The handler of the calling thread's looper, or of the main looper. */
    public Handler getCallbackHandler() {
        return Looper.myLooper() == null ? uiHandler : new Handler(Looper.myLooper());
    }

    public BillingResult getFailureResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.internalError;
    }

    /**
     * Runs task on the billing executor. If it is still running after timeoutMs, it is cancelled and
     * onTimeout (if any) runs on handler. Returns null when the task could not be started.
     */
    public synchronized Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    p_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            p_2.f("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }
}
