/*
 * Robolectric tests of BillingHolder over a BillingClient whose static purchase list each test
 * fills: free days from the first start, expiry from purchases, restoring purchases with
 * acknowledgement and analytics events, the in-app fallback for product details, and
 * ProductEntry's price and checks. connected idles the main looper so the holder's posted work has
 * run before any assertion.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.analytics.AnalyticsBridge;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q1_2;

import java.util.ArrayList;
import java.util.List;

import l2.d_2;
import l2.h_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * One day in milliseconds, for shifting purchase and start times.
     */
    static final long DAY = 86400000L;
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("Billing", 0);
    /**
     * Taken when the test instance is made; checks against the holder's own clock allow a margin,
     * such as the one-minute delta on FirstStart.
     */
    final long now = System.currentTimeMillis();

    @Before
    public void emptyStore() {
        // The list is static, so purchases added by one test would otherwise show in the next.
        BillingClient.purchases.clear();
    }

    static Purchase purchase(String product, String token, long time, String more) throws Exception {
        // more is pasted raw inside the JSON object, so it must start with a comma, as in
        // ,"purchaseState":4.
        return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseToken\":\"" + token + "\",\"purchaseTime\":" + time + more + "}");
    }

    static BillingHolder connected() {
        BillingHolder billing = new BillingHolder(RuntimeEnvironment.getApplication());
        // Runs what the constructor posted to the main looper, such as the store connection,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return billing;
    }

    @Test
    public void freeDaysCountFromFirstStart() {
        // A fresh store has no FirstStart: the first call records now and leaves all 7 days; a
        // start 3.5 days back leaves 4, so a part day is not yet counted as used.
        assertEquals(7, BillingHolder.getFreeDaysLeft(app));
        assertEquals(now, prefs.getLong("FirstStart", 0), 60000);
        prefs.edit().putLong("FirstStart", now - 3 * DAY - DAY / 2).apply();
        assertEquals(4, BillingHolder.getFreeDaysLeft(app));
        prefs.edit().putLong("FirstStart", now + 30 * DAY).apply();  // a first start after now counts no days gone: the full free days
        assertEquals(7, BillingHolder.getFreeDaysLeft(app));
    }

    @Test
    public void expiryFollowsPurchases() throws Exception {
        // A yearly purchase with purchaseState 4 found at connection counts neither as expired nor
        // as subscribed.
        BillingClient.purchases.add(purchase("magnifier_premium_yearly", "p", now, ",\"purchaseState\":4"));
        BillingHolder billing = connected();
        assertFalse(BillingHolder.isExpired(prefs));
        assertFalse(BillingHolder.isSubscribed(app));
        // A lifetime purchase leaves ExpireDate reading 0.
        billing.handlePurchase(purchase("magnifier_premium_lifetime", "l", now, ""));
        assertEquals(0, prefs.getLong("ExpireDate", 0));
        // A yearly purchase 400 days old without autoRenewing is expired.
        billing.handlePurchase(purchase("magnifier_premium_yearly", "old", now - 400 * DAY, ""));
        assertTrue(BillingHolder.isExpired(prefs));
        assertFalse(BillingHolder.isSubscribed(app));
        // With autoRenewing the same purchase expires at now + 330 days, which is now - 400 + 2 ×
        // 365: it is carried into its second year.
        billing.handlePurchase(purchase("magnifier_premium_yearly", "renewed", now - 400 * DAY, ",\"autoRenewing\":true"));
        assertEquals(now + 330 * DAY, prefs.getLong("ExpireDate", 0));
        assertFalse(BillingHolder.isExpired(prefs));
        assertTrue(BillingHolder.isSubscribed(app));
    }

    @Test
    public void restoreHandlesOrAcknowledgesAndLogs() throws Exception {
        e1_2 measurement = new e1_2(app);
        AnalyticsBridge.instance = new AnalyticsBridge(new androidx.datastore.preferences.protobuf.q1_2(0, measurement));
        BillingHolder billing = connected();
        assertSame(billing.productEntries.get("magnifier_premium_yearly"), billing.getProductEntry());
        List<String> refreshed = new ArrayList<>();
        billing.productListener = refreshed::add;
        Purchase done = purchase("magnifier_premium_yearly", "done", now - DAY, "");
        Purchase fresh = purchase("magnifier_premium_yearly", "fresh", now, ",\"acknowledged\":false");
        BillingClient.purchases.add(done);
        BillingClient.purchases.add(fresh);
        BillingClient.purchases.add(purchase("other", "other", now, ""));
        billing.queryPurchases(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The product listener hears the yearly id once; the purchase of "other" is not reported.
        assertEquals(List.of("magnifier_premium_yearly"), refreshed);
        // now + 364 days is the one-day-old purchase plus 365 days.
        assertEquals(now + 364 * DAY, prefs.getLong("ExpireDate", 0));
        // The purchase marked acknowledged:false is acknowledged during the restore.
        assertTrue(fresh.c.getBoolean("acknowledged"));

        // Mode 1 with response code 6 logs SUBSCRIPTION_FAILED_RESTORE carrying ResponseCode 6 as
        // the fifth event.
        new PurchaseRestoreListener(billing, 1).a(new d_2(6, "Service unavailable"), null);
        List<String> events = new ArrayList<>();
        for (q1_2 e : measurement.events)
            events.add(e.name + e.params.get("Acknowledged"));
        // Each yearly purchase logs SUBSCRIPTION_RESTORED and then an _ACK event: Acknowledged is
        // true for the purchase without acknowledged:false and false for the fresh one; the
        // failure comes last.
        assertEquals(List.of("SUBSCRIPTION_RESTOREDnull", "SUBSCRIPTION_RESTORED_ACKtrue", "SUBSCRIPTION_RESTOREDnull",
                "SUBSCRIPTION_RESTORED_ACKfalse", "SUBSCRIPTION_FAILED_RESTOREnull"), events);
        assertEquals(6, measurement.events.get(4).params.getLong("ResponseCode"));
    }

    @Test
    public void inAppDetailsLoadWhenNoSubscriptionMatches() {
        BillingHolder billing = connected();
        ArrayList<String> ids = new ArrayList<>(List.of("magnifier_premium_lifetime"));
        // The id is asked as a subscription first; c1.a_2 kind 3 then finds it still missing and
        // loads it as inapp, whose price $24.99 the entry shows.
        billing.loadProductDetails(ids, "subs", new c1.a_2(billing, ids, null, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$24.99", billing.productEntries.get("magnifier_premium_lifetime").getPrice());
    }

    @Test
    public void productEntryPrice() throws Exception {
        SkuDetails sku = new SkuDetails(new JSONObject("{productId:'k',type:'subs',price:'$2.99'}"));
        assertEquals("$2.99", new ProductEntry(null, sku).getPrice());
        // An entry with neither object, or with an h_2 of type inapp beside a subs SkuDetails,
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ProductEntry(null, null));
        assertThrows(IllegalStateException.class, () -> new ProductEntry(new h_2(new JSONObject("{type:'inapp'}")), sku));
    }
}
