// Stand-in for Play Billing Purchase: c = the purchase JSON (productIds, purchaseState, purchaseTime, purchaseToken, acknowledged, autoRenewing), a() = its product ids.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray a = c.optJSONArray("productIds");
        for (int i = 0; a != null && i < a.length(); i++)
            ids.add(a.optString(i));
        return ids;
    }
}
