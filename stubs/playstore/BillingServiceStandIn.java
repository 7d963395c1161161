// Stands in for the Play Store's in-app billing service (the binder behind
// "com.android.vending.billing.InAppBillingService.BIND"). It answers unpaid: no purchases and no
// history, and every buy request ends without a purchase (USER_CANCELED). Only a test's own
// recordPurchase call stores a purchase; acknowledge (902) marks it acknowledged.
package playstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String PRO_SKU = "convipharm.pro";
    /** The transaction codes received, in order. */
    public final List<Integer> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private final Map<Integer, Integer> errors = new HashMap<>();

    /** Stores an unacknowledged purchase of sku, as if the user had bought it. */
    public synchronized void recordPurchase(String sku) throws JSONException {
        String token = "standin-token-" + (purchases.size() + 1);
        purchases.put(token, new JSONObject().put("orderId", "GPA.standin-" + (purchases.size() + 1))
                .put("productId", sku).put("purchaseToken", token).put("purchaseTime", 1700000000000L)
                .put("purchaseState", 1).put("acknowledged", false));
    }

    /** Makes transaction code answer with responseCode (a Play billing error code) from now on. */
    public synchronized void failWith(int code, int responseCode) {
        errors.put(code, responseCode);
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 902) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        calls.add(code);
        Integer error = errors.get(code);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        reply.writeNoException();
        if (code == 1) { // isBillingSupported(apiVersion, packageName, type)
            reply.writeInt(error != null ? error : 0);
            return true;
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", error != null ? error : 0);
        if (error != null) {
            answer.putString("DEBUG_MESSAGE", "Stand-in error " + error);
        } else if (code == 2) { // getSkuDetails(apiVersion, packageName, type, {ITEM_ID_LIST})
            String type = data.readString();
            Bundle skus = readBundle(data);
            ArrayList<String> details = new ArrayList<>();
            if ("inapp".equals(type) && skus.getStringArrayList("ITEM_ID_LIST").contains(PRO_SKU)) {
                details.add("{\"productId\":\"" + PRO_SKU + "\",\"type\":\"inapp\",\"price\":\"199,00 ₽\","
                        + "\"price_amount_micros\":199000000,\"price_currency_code\":\"RUB\","
                        + "\"title\":\"Полная версия\",\"description\":\"Анализ нескольких препаратов\"}");
            }
            answer.putStringArrayList("DETAILS_LIST", details);
        } else if (code == 3 || code == 8) { // getBuyIntent / getBuyIntentExtraParams: no purchase made
            answer.putInt("RESPONSE_CODE", 1);
            answer.putString("DEBUG_MESSAGE", "User canceled.");
        } else if (code == 4 || code == 9 || code == 11) { // getPurchases / getPurchaseHistory / getPurchasesExtraParams
            ArrayList<String> skus = new ArrayList<>(), json = new ArrayList<>(), signatures = new ArrayList<>();
            for (JSONObject purchase : purchases.values()) {
                skus.add(purchase.optString("productId"));
                json.add(purchase.toString());
                signatures.add("standin-signature");
            }
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", json);
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        } else if (code == 902) { // acknowledgePurchase(apiVersion, packageName, token, extras)
            JSONObject purchase = purchases.get(data.readString());
            try {
                if (purchase != null) {
                    purchase.put("acknowledged", true);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            answer.putInt("RESPONSE_CODE", purchase != null ? 0 : 8); // 8: ITEM_NOT_OWNED
        } else {
            answer.putInt("RESPONSE_CODE", 3); // BILLING_UNAVAILABLE for anything else
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(data);
    }
}
