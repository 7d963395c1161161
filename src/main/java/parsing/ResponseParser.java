package parsing;

import android.os.Bundle;

import app.billing.BillingResults;

import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.play_billing.p_2;

/**
 * Checks a purchases reply of the billing service. Returns (log code, result); the result is
 * BillingResults.OK itself when the reply is fine and carries the three purchase lists.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static sm0 parse(Bundle bundle, String operation) {
        if (bundle == null) {
            p_2.e("BillingClient", operation + " got null owned items list");
            return new sm0(54, BillingResults.internalError);
        }
        int responseCode = p_2.a(bundle, "BillingClient");
        if (responseCode != 0) {
            p_2.e("BillingClient", operation + " failed. Response code: " + responseCode);
            return new sm0(23, BillingResults.of(responseCode, p_2.c(bundle, "BillingClient")));
        }
        if (bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST") == null
                || bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST") == null
                || bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") == null) {
            p_2.e("BillingClient", "Bundle returned from " + operation + " doesn't contain required fields.");
            return new sm0(55, BillingResults.internalError);
        }
        return new sm0(0, BillingResults.OK);
    }
}
