/*
 * Makes one remote billing request as a Callable and returns the reply Bundle as received. call()
 * writes the request code, package name, item type, sku, a null string and the marked extras
 * Bundle into a parcel from b0(), then sends it through the client's remote service and reads the
 * Bundle back.
 */
package app.billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.z_2;

import java.util.concurrent.Callable;

public final class BundleCallTask implements Callable {
    public final BillingClientImpl client;
    public final int requestCode;
    public final String itemType;
    public final String sku;
    public final Bundle extras;

    /**
     * Fields are final, so each task sends exactly the values given here and can run only one
     * request.
     */
    public BundleCallTask(BillingClientImpl client, int requestCode, String itemType, String sku, RequestParams requestParams, Bundle extras) {
        this.client = client;
        this.requestCode = requestCode;
        this.itemType = itemType;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int requestCode = this.requestCode;
        String itemType = this.itemType;
        String sku = this.sku;
        Bundle extras = this.extras;
        h1_2 service = client.g;
        String packageName = client.context.getPackageName();
        z_2 remoteService = (z_2) service;
        Parcel data = remoteService.b0();
        data.writeInt(requestCode);
        data.writeString(packageName);
        data.writeString(itemType);
        data.writeString(sku);
        data.writeString(null);
        int flags = q2_2.a;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        // transaction 8 carries the extra params bundle
        Parcel reply = remoteService.f0(data, 8);
        Bundle result = (Bundle) q2_2.a(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read from it; the caller must check
        // the Bundle's content.
        reply.recycle();
        return result;
    }
}
