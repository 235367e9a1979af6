/*
 * Handles a purchase query result in one of two modes fixed at construction. Mode 0 refreshes
 * stored purchase state; any other mode restores purchases. Mode 0 resets ExpireDate to 0 on
 * success and hands each purchase whose purchaseState isn't 4 to handlePurchase. If the stored
 * state is not expired, it then requests subscription details for the holder's productId. The
 * restore path acknowledges unacknowledged purchases and handles acknowledged ones. When
 * restoreEnabled is set, restore is limited to the current subscription, and events are logged for
 * restores and failures.
 */
package app.billing;

import android.util.Log;

import androidx.datastore.preferences.protobuf.q1_2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l2.h_2;
import l2.i_2;

import r3.g_2;

public final class PurchaseRestoreListener implements i_2 {
    public final int mode;
    public final BillingHolder billing;

    public PurchaseRestoreListener(BillingHolder billing, int mode) {
        this.mode = mode;
        this.billing = billing;
    }

    @Override
    public final void a(l2.d_2 billingResult, List purchases) {
        BillingHolder billing = this.billing;
        switch (this.mode) {
            case 0:
                // Refresh stored purchases, then load subscription details if needed
                if (billingResult.b == 0) {
                    // ExpireDate is reset before the purchases are handled, so the isExpired check
                    // below reads the state left after this pass.
                    billing.preferences.edit().putLong("ExpireDate", 0L).apply();
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        if (purchase.c.optInt("purchaseState", 1) != 4) {
                            billing.handlePurchase(purchase);
                        }
                    }
                }
                // This check also runs when the query failed, in which case it reads the
                // previously stored state.
                if (!BillingHolder.isExpired(billing.preferences)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(billing.productId);
                    Log.d("AcmeBillingProxy", "AcmeBillingProxy.loadProductDetailsAllTypes");
                    // The lookup asks only for this one ID, with the "subs" type.
                    billing.loadProductDetails(list, "subs", new c1.a_2((Object) billing, (Object) list, (Object) null, 3));
                }
                break;
            default:
                // Restore purchases; when restoring, only the current subscription is considered
                int responseCode = billingResult.b;
                if (responseCode == 0) {
                    Iterator<Purchase> it = ((List<Purchase>) purchases).iterator();
                    while (it.hasNext()) {
                        Purchase p = it.next();
                        // Purchases with purchaseState 4 are skipped; a missing field defaults to
                        // 1, so the purchase is processed.
                        if (p.c.optInt("purchaseState", 1) != 4) {
                            // With restoreEnabled on, a purchase goes on only if a subscription
                            // entry exists and the purchase's product list holds its ID, taken
                            // from whichever source the entry has; otherwise continue skips it.
                            if (billing.restoreEnabled) {
                                if (billing.subscriptionEntry != null) {
                                    ProductEntry entry = billing.subscriptionEntry;
                                    h_2 details = entry.productDetails;
                                    if (p.a().contains(details != null ? details.c : entry.skuDetails.b.optString("productId"))) {
                                        g_2.g("SUBSCRIPTION_RESTORED", null);
                                        g_2.g("SUBSCRIPTION_RESTORED_ACK", "Acknowledged", p.c.optBoolean("acknowledged", true));
                                        if (!p.c.optBoolean("acknowledged", true)) {
                                            // A matching unacknowledged purchase is acknowledged
                                            // here and then skipped, so the shared step below
                                            // doesn't acknowledge it a second time.
                                            billing.acknowledge(p);
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            // A missing acknowledged field counts as true, so such a purchase is
                            // handled and the host is notified instead of being acknowledged.
                            if (!p.c.optBoolean("acknowledged", true)) {
                                billing.acknowledge(p);
                            } else {
                                billing.handlePurchase(p);
                                ((q1_2) billing.host).l();
                            }
                        }
                    }
                } else {
                    // A non-zero response code logs a failure event with the code and message, and
                    // no purchase is processed.
                    g_2.g("SUBSCRIPTION_FAILED_RESTORE", "ResponseCode", responseCode, "Message", billingResult.c);
                }
                break;
        }
    }
}
