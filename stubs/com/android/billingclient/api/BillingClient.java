// Stand-in for the Play Billing client and its store: the catalogue is catalogue.json beside this file; it knows no purchases
// unless a test adds one to `purchases`; the purchase flow ends unpaid (user canceled). Answers arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import l2.d_2;
import l2.h_2;
import l2.i_2;

public class BillingClient {
    public static final List<Purchase> purchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BiConsumer<d_2, List<Purchase>> purchasesUpdated;
    private JSONObject catalogue = new JSONObject();

    public BillingClient(BiConsumer<d_2, List<Purchase>> purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    public void startConnection(Runnable onConnected) {
        try {
            catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/com/android/billingclient/api/catalogue.json"))));
        } catch (Exception e) {
            Log.e("BillingClient", "no store catalogue", e);
        }
        // Connection always reports success here; the real client can report a failed setup or a
        // disconnect.
        main.post(onConnected);
    }

    public d_2 isFeatureSupported(String feature) {
        return new d_2(catalogue.optBoolean("productDetailsSupported") ? 0 : -2, "");
    }

    public void queryProductDetailsAsync(List<String> ids, String type, BiConsumer<d_2, ArrayList<h_2>> listener) {
        ArrayList<h_2> list = new ArrayList<>();
        for (JSONObject o : find(ids, type))
            list.add(new h_2(o));
        main.post(() -> listener.accept(new d_2(0, ""), list));
    }

    public void querySkuDetailsAsync(List<String> ids, String type, BiConsumer<d_2, ArrayList<SkuDetails>> listener) {
        ArrayList<SkuDetails> list = new ArrayList<>();
        for (JSONObject o : find(ids, type))
            list.add(new SkuDetails(o));
        main.post(() -> listener.accept(new d_2(0, ""), list));
    }

    private List<JSONObject> find(List<String> ids, String type) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = catalogue.optJSONArray("products");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            if (ids.contains(o.optString("productId")) && type.equals(o.optString("type")))
                found.add(o);
        }
        return found;
    }

    public void queryPurchasesAsync(String type, i_2 listener) {
        // Every known purchase comes back whatever the type, unlike Play Billing, which filters by
        // in-app or subscription.
        List<Purchase> list = new ArrayList<>(purchases);
        main.post(() -> listener.a(new d_2(0, ""), list));
    }

    public void acknowledgePurchase(String token, Consumer<d_2> listener) {
        int code = 8;
        for (Purchase p : purchases) {
            if (p.c.optString("purchaseToken").equals(token)) {
                try {
                    p.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = 0;
            }
        }
        d_2 result = new d_2(code, "");
        main.post(() -> listener.accept(result));
    }

    // Opens the store's purchase screen, which the user leaves without paying.
    public d_2 launchBillingFlow(Activity activity, String productId) {
        activity.startActivity(new Intent().setClassName(activity, "com.android.billingclient.api.ProxyBillingActivity").putExtra("productId", productId));
        main.post(() -> purchasesUpdated.accept(new d_2(1, "User canceled"), null));
        return new d_2(0, "");
    }
}
