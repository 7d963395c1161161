/*
 * Queries SKU details for the given type and IDs and decodes each JSON string in the reply's
 * DETAILS_LIST into a SkuDetails. It hands the list to the listener on whatever thread runs
 * call(). A bad code or a missing list is logged as event 23; an exception is logged as event 43
 * with the internal-error result.
 */
package h2;

import android.os.Bundle;
import android.os.Parcel;

import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.BillingResults;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.melvovan.pharmcompat.PairsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import util.ErrorBuilder;

/**
 * Asks the billing service for the details of the given SKUs (getSkuDetails, transaction 2) and hands
 * them to the listener; on any failure the listener gets null, as the client's other failure paths do.
 */
public final class n_2 implements Callable {
    public final BillingClientImpl client;
    public final String skuType;
    public final List skuList;
    public final PairsResponseListener listener;

    public n_2(BillingClientImpl client, String skuType, List skuList, PairsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skuList = skuList;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        ArrayList<SkuDetails> skuDetailsList = null;
        try {
            Bundle skus = new Bundle();
            // Copied because putStringArrayList takes an ArrayList; the raw list's elements are
            // passed on as strings.
            skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skuList));
            z_2 service = (z_2) client.g;
            Parcel data = service.b0();
            // API version 3 is sent whatever version setup found.
            data.writeInt(3);
            data.writeString(client.context.getPackageName());
            data.writeString(skuType);
            // The 1 before the Bundle marks it as present, the usual convention for a parcelable
            // argument in a binder call.
            data.writeInt(1);
            skus.writeToParcel(data, 0);
            Parcel reply = service.f0(data, 2);
            Bundle details = (Bundle) q2_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            int responseCode = p_2.a(details, "BillingClient");
            // details may be null, so the list is read only when the Bundle exists.
            ArrayList<String> detailsList = details == null ? null : details.getStringArrayList("DETAILS_LIST");
            if (responseCode != 0 || detailsList == null) {
                p_2.e("BillingClient", "getSkuDetails() failed. Response code: " + responseCode);
                // A zero code with no list is reported as code 6: code 0 without DETAILS_LIST
                // gives result code 6 with the reply's message.
                BillingResult result = BillingResults.of(responseCode != 0 ? responseCode : 6, p_2.c(details, "BillingClient"));
                client.logger.o(ErrorBuilder.failureEvent(23, 8, result));
            } else {
                skuDetailsList = new ArrayList<>();
                for (String json : detailsList) {
                    // A string SkuDetails cannot parse throws JSONException into the catch, so the
                    // listener gets null rather than a partial list.
                    skuDetailsList.add(new SkuDetails(json));
                }
            }
        } catch (Exception e) {
            p_2.f("BillingClient", "querySkuDetailsAsync got an exception", e);
            client.logger.o(ErrorBuilder.failureEvent(43, 8, BillingResults.internalError));
            skuDetailsList = null;
        }
        listener.onSkuDetailsReceived(skuDetailsList);
        return null;
    }
}
