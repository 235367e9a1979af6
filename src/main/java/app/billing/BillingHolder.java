package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import androidx.datastore.preferences.protobuf.q1_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.beautifulessentials.magnifier.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's link to the store: loaded product entries, purchases (their expiry is kept in the "Billing" preferences), free
 * days counted from the first start, and the subscription checks.
 */
public class BillingHolder {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    public static BillingHolder instance;
    public final Map<String, ProductEntry> productEntries = new HashMap<>();
    public final String productId;
    public final boolean restoreEnabled;
    public final SharedPreferences preferences;
    /** The billing host (kind 10): m() after product details load, l() after a restored purchase. */
    public final Object host = new q1_2(10, this);
    public ProductEntry subscriptionEntry;
    public ProductListener productListener;
    private final long period;
    private final BillingClient client;

    public interface ProductListener {
        void a(String skuId);
    }

    /** Connects to the store, then refreshes the purchases (mode 0), which goes on to load the subscription's details. */
    public BillingHolder(Context context) {
        Resources res = context.getResources();
        productId = res.getString(R.string.billing_product_id);
        restoreEnabled = res.getBoolean(R.bool.billing_restore_enabled);
        period = res.getInteger(R.integer.billing_period_days) * DAY;
        preferences = context.getSharedPreferences("Billing", Context.MODE_PRIVATE);
        client = new BillingClient((result, purchases) -> {
            Log.d("AcmeBillingProxy", "onPurchasesUpdated: " + result.b);
            if (result.b == 0 && purchases != null)
                for (Purchase p : purchases)
                    if (p.c.optInt("purchaseState", 1) != 4) handlePurchase(p);
        });
        client.startConnection(() -> queryPurchases(0));
    }

    /** Mode 0 refreshes the stored purchases, mode 1 restores them. */
    public void queryPurchases(int mode) {
        client.queryPurchasesAsync("subs", new PurchaseRestoreListener(this, mode));
    }

    public void loadProductDetails(List<String> ids, String type, Runnable onComplete) {
        ProductDetailsCallback callback = new ProductDetailsCallback(this, onComplete);
        if (client.isFeatureSupported("fff").b == 0)
            client.queryProductDetailsAsync(ids, type, callback::onProductDetailsResponse);
        else
            client.querySkuDetailsAsync(ids, type, callback::onSkuDetailsResponse);
    }

    public ProductEntry getProductEntry() {
        return subscriptionEntry;
    }

    public void launchPurchase(Activity activity, ProductEntry entry) {
        client.launchBillingFlow(activity, entry.productDetails != null ? entry.productDetails.c : entry.skuDetails.b.optString("productId"));
    }

    /** A bought subscription keeps access for a period from its purchase, renewed while auto-renewing. */
    public void handlePurchase(Purchase purchase) {
        if (!purchase.a().contains(productId))
            return;
        long now = System.currentTimeMillis();
        long expiry = purchase.c.optLong("purchaseTime") + period;
        if (purchase.c.optBoolean("autoRenewing") && expiry <= now)
            expiry += ((now - expiry) / period + 1) * period;
        if (expiry > preferences.getLong("ExpireDate", 0))
            preferences.edit().putLong("ExpireDate", expiry).apply();
        if (!purchase.c.optBoolean("acknowledged", true))
            acknowledge(purchase);
    }

    public void acknowledge(Purchase purchase) {
        client.acknowledgePurchase(purchase.c.optString("purchaseToken"), result -> Log.d("AcmeBillingProxy", "acknowledged: " + result.b));
    }

    public static boolean isSubscribed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Billing", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        return prefs.getLong("ExpireDate", 0) > now || prefs.getLong("BundleExpireDate", 0) > now;
    }

    /** A subscription that was stored and has run out. */
    public static boolean isExpired(SharedPreferences prefs) {
        long expiry = prefs.getLong("ExpireDate", 0);
        return expiry != 0 && expiry <= System.currentTimeMillis();
    }

    /** Free days left, counted from the first start (kept in the preferences); 0 or less once they are used up. */
    public static long getFreeDaysLeft(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Billing", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long first = prefs.getLong("FirstStart", 0);
        if (first == 0) {
            first = now;
            prefs.edit().putLong("FirstStart", now).apply();
        }
        return context.getResources().getInteger(R.integer.billing_free_days) - Math.max(0, now - first) / DAY;
    }

    public String getSubscriptionTextDescription(Context context, ProductEntry entry) {
        return context.getString(R.string.subscription_text, entry != null ? entry.getPrice() : context.getString(R.string.price_pending));
    }
}
