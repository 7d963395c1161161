// Stands in for Play Billing's SkuDetails: a product's details as the service reports them.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String getType() {
        return b.optString("type");
    }
}
