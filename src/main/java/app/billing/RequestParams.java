/*
 * Holds the public, mutable fields of one purchase flow request and makes no checks of its own.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a purchase flow, as launchPurchaseFlow fills them. */
public final class RequestParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public Object subscriptionUpdateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsList;

    /**
     * The int argument is ignored, so every field starts at its Java default, false or null.
     */
    public RequestParams(int unused) {
    }
}
