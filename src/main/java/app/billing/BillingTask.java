/*
 * Runs one of several deferred jobs as a single Callable, chosen by the kind given at
 * construction: acknowledging a purchase, sending a token request that returns the raw reply,
 * listing owned purchases page by page, listing purchase history page by page, or adding view
 * signals to ad click or impression URLs. The billing branches cast owner to BillingClientImpl and
 * talk to its remote service g through hand-built Parcels. Each one gets a parcel from b0(),
 * writes fields in the order the remote side reads them, sends it with f0 and a transaction
 * number, reads a Bundle back with q2_2.a and then recycles the reply. What argument and listener
 * hold depends on kind, so passing objects that do not match the kind ends in a ClassCastException
 * inside call().
 */
package app.billing;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.i8;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.v2_2;
import com.google.android.gms.internal.play_billing.z_2;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import util.ErrorBuilder;

import org.json.JSONException;

import com.melvovan.pharmcompat.AboutBillingListener;
import parsing.ResponseParser;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrappers;
import ads.ClickUrlProcessor;

public final class BillingTask implements Callable {
    /**
     * Branch selector for call(): 0 to 3 drive billing requests, 4 the single click URL, and any
     * other value, not only 5, reaches the default impression-URL branch.
     */
    public final int kind;
    /**
     * Receiver of the work: a BillingClientImpl for kinds 0 to 3, a ClickUrlProcessor otherwise.
     */
    public final Object owner;
    /**
     * Per-kind input: o_2 params holding the token (0), a token string (1), an item type (2, 3), a
     * click Uri (4) or a List of impression Uris (default).
     */
    public final Object argument;
    /**
     * Holds a response listener for kinds 0, 2 and 3, a second string written into the request for
     * kind 1, and an ObjectWrapper around a View for kind 4 and the default.
     */
    public final Object listener;

    /**
     * Stores the four values as given; nothing is checked until call() casts them for the chosen
     * kind.
     */
    public BillingTask(Object owner, Object argument, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        // kind selects the remote billing call (0-3) or the ads URL task (4 and default)
        switch (this.kind) {
            case 0:
                BillingClientImpl client = (BillingClientImpl) this.owner;
                com.google.android.gms.internal.ads.o_2 params = (com.google.android.gms.internal.ads.o_2) this.argument;
                ResponseListener responseListener = (ResponseListener) this.listener;
                // getClass() throws a NullPointerException here if owner is null, before any
                // remote work starts.
                client.getClass();
                Bundle bundle;
                try {
                    h1_2 billingService = client.g;
                    String packageName = client.context.getPackageName();
                    String purchaseToken = params.j;
                    String billingLibraryVersion = client.libraryVersion;
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", billingLibraryVersion);
                    z_2 remoteService = (z_2) billingService;
                    // Request order is 9, package name, purchase token, a 1 that marks a present
                    // Bundle as AIDL marshalling expects, then the Bundle carrying the library
                    // version; the remote side reads fields in this order, so reordering them
                    // breaks the call.
                    Parcel data = remoteService.b0();
                    data.writeInt(9);
                    data.writeString(packageName);
                    data.writeString(purchaseToken);
                    int flags = q2_2.a;
                    data.writeInt(1);
                    extraParams.writeToParcel(data, 0);
                    // Sends transaction 902 and reads the reply Bundle; the reply parcel is
                    // recycled only after reading, since a recycled parcel goes back to a shared
                    // pool.
                    Parcel reply = remoteService.f0(data, 902);
                    bundle = (Bundle) q2_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                } catch (Exception e) {
                    p_2.f("BillingClient", "Error acknowledge purchase!", e);
                    client.logger.o(ErrorBuilder.failureEvent(28, 3, BillingResults.SERVICE_DISCONNECTED));
                    ((AboutBillingListener) responseListener).onAcknowledgePurchaseResponse();
                    return null;
                }
                // Response code and debug message are read from the reply Bundle and copied onto a
                // BillingResult.
                int responseCode = p_2.a(bundle, "BillingClient");
                String debugMessage = p_2.c(bundle, "BillingClient");
                BillingResult billingResult = BillingResult.newBuilder();
                billingResult.responseCode = responseCode;
                billingResult.debugMessage = debugMessage;
                billingResult.build();
                ((AboutBillingListener) responseListener).onAcknowledgePurchaseResponse();
                return null;
            case 1:
                BillingClientImpl consumeClient = (BillingClientImpl) this.owner;
                h1_2 consumeService = consumeClient.g;
                String consumePackageName = consumeClient.context.getPackageName();
                // Here argument is the token and listener holds the second string; both follow the
                // package name, and a null string comes last.
                String purchaseTokenValue = (String) this.argument;
                String developerPayload = (String) this.listener;
                z_2 consumeRemoteService = (z_2) consumeService;
                Parcel consumeData = consumeRemoteService.b0();
                consumeData.writeInt(3);
                consumeData.writeString(consumePackageName);
                consumeData.writeString(purchaseTokenValue);
                consumeData.writeString(developerPayload);
                consumeData.writeString(null);
                // Transaction 3 with a leading 3; with no try block, a RemoteException leaves
                // call() for whoever runs the task, and the raw reply Bundle is returned for that
                // caller to interpret.
                Parcel consumeReply = consumeRemoteService.f0(consumeData, 3);
                Bundle consumeBundle = (Bundle) q2_2.a(consumeReply, Bundle.CREATOR);
                consumeReply.recycle();
                return consumeBundle;
            case 2:
                BillingClientImpl clientQueryOwned = (BillingClientImpl) this.owner;
                String skuTypeQueryOwned = (String) this.argument;
                p_2.d("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(skuTypeQueryOwned)));
                ArrayList<Purchase> ownedPurchases = new ArrayList<>();
                // The extras Bundle is built once and sent unchanged with every page of the loop.
                boolean hasPending = clientQueryOwned.pendingPurchasesSupported;
                String libraryVersionOwned = clientQueryOwned.libraryVersion;
                Bundle ownedExtra = new Bundle();
                ownedExtra.putString("playBillingLibraryVersion", libraryVersionOwned);
                if (hasPending) {
                    ownedExtra.putBoolean("enablePendingPurchases", true);
                }
                // Null on the first request; each page's continuation token is fed into the next
                // request until the service returns none.
                String continuationToken = null;
                PurchasesResult purchasesResult;
                ownedLoop:
                while (true) {
                    Bundle ownedFeaturesBundle;
                    try {
                        if (clientQueryOwned.pendingPurchasesSupported) {
                            h1_2 serviceOwned = clientQueryOwned.g;
                            // Leading int is 19 when r is true and 9 otherwise; this path sends
                            // transaction 11 with the extras Bundle, while the else path sends
                            // transaction 4 with a leading 3 and no Bundle.
                            int apiVersion = true != clientQueryOwned.r ? 9 : 19;
                            String pn = clientQueryOwned.context.getPackageName();
                            z_2 rs = (z_2) serviceOwned;
                            Parcel d = rs.b0();
                            d.writeInt(apiVersion);
                            d.writeString(pn);
                            d.writeString(skuTypeQueryOwned);
                            d.writeString(continuationToken);
                            int flags2 = q2_2.a;
                            d.writeInt(1);
                            ownedExtra.writeToParcel(d, 0);
                            Parcel r = rs.f0(d, 11);
                            ownedFeaturesBundle = (Bundle) q2_2.a(r, Bundle.CREATOR);
                            r.recycle();
                        } else {
                            h1_2 s = clientQueryOwned.g;
                            String pn2 = clientQueryOwned.context.getPackageName();
                            z_2 rs2 = (z_2) s;
                            Parcel d2 = rs2.b0();
                            d2.writeInt(3);
                            d2.writeString(pn2);
                            d2.writeString(skuTypeQueryOwned);
                            d2.writeString(continuationToken);
                            Parcel r2 = rs2.f0(d2, 4);
                            ownedFeaturesBundle = (Bundle) q2_2.a(r2, Bundle.CREATOR);
                            r2.recycle();
                        }
                    } catch (Exception e) {
                        clientQueryOwned.logger.o(ErrorBuilder.failureEvent(52, 9, BillingResults.SERVICE_DISCONNECTED));
                        p_2.f("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        purchasesResult = new PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null, 1);
                        break;
                    }
                    // The parser yields a BillingResult in l and a code in k; any non-OK result is
                    // logged with that code and ends the query without purchases.
                    sm0 parsed = ResponseParser.parse(ownedFeaturesBundle, "getPurchase()");
                    BillingResult ownedResult = (BillingResult) parsed.l;
                    if (ownedResult != BillingResults.OK) {
                        clientQueryOwned.logger.o(ErrorBuilder.failureEvent(parsed.k, 9, ownedResult));
                        purchasesResult = new PurchasesResult(ownedResult, null, 1);
                        break;
                    }
                    // The three lists are read at the same index i, so the item and signature
                    // lists must be at least as long as the data list or get(i) throws.
                    ArrayList<String> ownedSkusList = ownedFeaturesBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchasesDetails = ownedFeaturesBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatuesList = ownedFeaturesBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasBadGuy = false;
                    for (int i = 0; i < purchasesDetails.size(); i++) {
                        String purchaseDetails = purchasesDetails.get(i);
                        String signature = signatuesList.get(i);
                        p_2.d("BillingClient", "Sku is owned: ".concat(String.valueOf((String) ownedSkusList.get(i))));
                        try {
                            Purchase purchase = new Purchase(purchaseDetails, signature);
                            String tokenFromPurchase = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            // A purchase with an empty or missing token is still kept; the flag
                            // only makes failure event 26 get logged once for the page, not once
                            // per purchase.
                            if (!TextUtils.isEmpty(tokenFromPurchase)) {
                                ownedPurchases.add(purchase);
                            } else {
                                p_2.e("BillingClient", "BUG: empty/null token!");
                                hasBadGuy = true;
                                ownedPurchases.add(purchase);
                            }
                        } catch (JSONException e2) {
                            p_2.f("BillingClient", "Got an exception trying to decode the purchase!", e2);
                            clientQueryOwned.logger.o(ErrorBuilder.failureEvent(51, 9, BillingResults.internalError));
                            purchasesResult = new PurchasesResult(BillingResults.internalError, null, 1);
                            break ownedLoop;
                        }
                    }
                    if (hasBadGuy) {
                        clientQueryOwned.logger.o(ErrorBuilder.failureEvent(26, 9, BillingResults.internalError));
                    }
                    continuationToken = ownedFeaturesBundle.getString("INAPP_CONTINUATION_TOKEN");
                    p_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // An empty or null token marks the last page and returns OK with purchases
                    // from every page; for example, two from a first page that has a token plus
                    // one from a page without a token gives three.
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResults.OK, ownedPurchases, 1);
                        break;
                    }
                }
                List ownedList = purchasesResult.purchases;
                // A null list marks a failure; the listener then gets the failing result together
                // with the static b_2.n list rather than null.
                if (ownedList != null) {
                    ((AboutBillingListener) this.listener).onPurchasesResponse(purchasesResult.billingResult, ownedList);
                } else {
                    AboutBillingListener ownedListener = (AboutBillingListener) this.listener;
                    BillingResult queryResult = purchasesResult.billingResult;
                    t2_2 listConstant = v2_2.k;
                    ownedListener.onPurchasesResponse(queryResult, com.google.android.gms.internal.play_billing.b_2.n);
                }
                return null;
            case 3:
                BillingClientImpl clientHistory = (BillingClientImpl) this.owner;
                String skuHistory = (String) this.argument;
                p_2.d("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(skuHistory)));
                ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
                boolean hasPendingHist = clientHistory.pendingPurchasesSupported;
                String versionHist = clientHistory.libraryVersion;
                Bundle extrasHist = new Bundle();
                extrasHist.putString("playBillingLibraryVersion", versionHist);
                if (hasPendingHist) {
                    extrasHist.putBoolean("enablePendingPurchases", true);
                }
                String tokenHist = null;
                historyLoop:
                while (true) {
                    BillingResult finalResult;
                    // When k is false no request is made; the not-supported message is logged and
                    // the loop exits at once.
                    if (clientHistory.k) {
                        try {
                            h1_2 historyService = clientHistory.g;
                            String historyPackage = clientHistory.context.getPackageName();
                            z_2 historyRemote = (z_2) historyService;
                            Parcel histData = historyRemote.b0();
                            // History request: leading 6, package name, item type, continuation
                            // token, then the marked extras Bundle, sent as transaction 9.
                            histData.writeInt(6);
                            histData.writeString(historyPackage);
                            histData.writeString(skuHistory);
                            histData.writeString(tokenHist);
                            int flagsHist = q2_2.a;
                            histData.writeInt(1);
                            extrasHist.writeToParcel(histData, 0);
                            Parcel histReply = historyRemote.f0(histData, 9);
                            Bundle historyBundle = (Bundle) q2_2.a(histReply, Bundle.CREATOR);
                            histReply.recycle();
                            sm0 parsedHistory = ResponseParser.parse(historyBundle, "getPurchaseHistory()");
                            BillingResult parsedResult = (BillingResult) parsedHistory.l;
                            // A non-OK parse result is logged with the parsed code and 11, and
                            // ends the loop; records gathered so far stay in the local list.
                            if (parsedResult != BillingResults.OK) {
                                clientHistory.logger.o(ErrorBuilder.failureEvent(parsedHistory.k, 11, parsedResult));
                                break;
                            }
                            ArrayList<String> historySkusList = historyBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> historyDetails = historyBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> historySigs = historyBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            boolean invalidRecordSeen = false;
                            for (int i2 = 0; i2 < historyDetails.size(); i2++) {
                                String historyJson = historyDetails.get(i2);
                                String histSig = historySigs.get(i2);
                                p_2.d("BillingClient", "Purchase record found for sku : ".concat(String.valueOf((String) historySkusList.get(i2))));
                                try {
                                    PurchaseHistoryRecord record = new PurchaseHistoryRecord(historyJson, histSig);
                                    String tokenFromRecord = record.c.optString("token", record.c.optString("purchaseToken"));
                                    if (!TextUtils.isEmpty(tokenFromRecord)) {
                                        records.add(record);
                                    } else {
                                        p_2.e("BillingClient", "BUG: empty/null token!");
                                        invalidRecordSeen = true;
                                        records.add(record);
                                    }
                                } catch (JSONException e3) {
                                    p_2.f("BillingClient", "Got an exception trying to decode the purchase!", e3);
                                    clientHistory.logger.o(ErrorBuilder.failureEvent(51, 11, BillingResults.internalError));
                                    // A decode failure logs event 51 and leaves both loops at once
                                    // through the labeled break.
                                    break historyLoop;
                                }
                            }
                            if (invalidRecordSeen) {
                                clientHistory.logger.o(ErrorBuilder.failureEvent(26, 11, BillingResults.internalError));
                            }
                            tokenHist = historyBundle.getString("INAPP_CONTINUATION_TOKEN");
                            p_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(tokenHist)));
                            // As in the owned-items query, paging stops when no continuation token
                            // comes back.
                            if (TextUtils.isEmpty(tokenHist)) {
                                finalResult = BillingResults.historyQueryResult;
                                break;
                            }
                        } catch (RemoteException e4) {
                            p_2.f("BillingClient", "Got exception trying to get purchase history, try to reconnect", e4);
                            clientHistory.logger.o(ErrorBuilder.failureEvent(59, 11, BillingResults.SERVICE_DISCONNECTED));
                            break;
                        }
                    } else {
                        p_2.e("BillingClient", "getPurchaseHistory is not supported on current device");
                        finalResult = BillingResults.historyQueryResult;
                        break;
                    }
                }
                ((AboutBillingListener) this.listener).getClass();
                return null;
            case 4:
                ClickUrlProcessor processor = (ClickUrlProcessor) this.owner;
                Uri afterJs = (Uri) this.argument;
                ObjectWrapper view2 = (ObjectWrapper) this.listener;
                // getClass() throws a NullPointerException early if owner is null.
                processor.getClass();
                try {
                    // Asks the signal provider to add signals to the click Uri for the unwrapped
                    // View; success is judged only by an ms query parameter being present
                    // afterwards.
                    Uri appended = processor.signalProvider.a(afterJs, processor.context, (View) ObjectWrappers.unwrap(view2), null);
                    if (appended.getQueryParameter("ms") != null) {
                        return appended;
                    }
                    // This plain Exception is not a j8, so the catch below does not take it and it
                    // leaves call() directly.
                    throw new Exception("Failed to append spam signals to click url.");
                } catch (j8 e5) {
                    Logger.logException("", e5);
                    Uri appended2 = afterJs;
                    if (appended2.getQueryParameter("ms") != null) {
                        return appended2;
                    }
                    throw new Exception("Failed to append spam signals to click url.");
                }
            default:
                ClickUrlProcessor impressionProcessor = (ClickUrlProcessor) this.owner;
                List<Uri> urls = (List) this.argument;
                ObjectWrapper view = (ObjectWrapper) this.listener;
                i8 provider = impressionProcessor.signalProvider;
                provider.getClass();
                // View signals are computed once and shared by all URLs; an empty or null string
                // fails the whole batch before any URL is touched.
                String viewSignals = provider.b.g(impressionProcessor.context, (View) ObjectWrappers.unwrap(view), null);
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList<Uri> withEncrypted = new ArrayList<>();
                for (Uri u : urls) {
                    // Only URLs matching the allowed hosts and paths get ms set to the signals;
                    // the rest are logged and passed through unchanged, so the output keeps the
                    // input's order and length.
                    if (ClickUrlProcessor.isGoogleUrl(u, impressionProcessor.allowedHosts, impressionProcessor.allowedPaths)) {
                        u = ClickUrlProcessor.setQueryParameter(u, "ms", viewSignals);
                    } else {
                        Logger.log("Not a Google URL: ".concat(String.valueOf(u)));
                    }
                    withEncrypted.add(u);
                }
                // An empty input list therefore gives an empty output and an exception, not an
                // empty result.
                if (!withEncrypted.isEmpty()) {
                    return withEncrypted;
                }
                throw new Exception("Empty impression URLs result.");
        }
    }
}
