// Stand-in for Play Billing SkuDetails: b = the SKU JSON (productId, type, price).
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject b) {
        this.b = b;
    }
}
