/*
 * Receives product lookup results in either of two formats and stores each product as a
 * ProductEntry in the holder's productEntries, keyed by product ID. Both handlers follow the same
 * flow. On response code 0, every returned item is put into the map, replacing any earlier entry
 * with the same ID. Then onComplete runs if one was given; otherwise the host's own follow-up is
 * called. Any other outcome only logs a failure.
 */
package app.billing;

import android.util.Log;

import androidx.datastore.preferences.protobuf.q1_2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import l2.h_2;

public final class ProductDetailsCallback {
    public final BillingHolder billing;
    public final Runnable onComplete;

    public ProductDetailsCallback(BillingHolder billing, Runnable onComplete) {
        this.billing = billing;
        this.onComplete = onComplete;
    }

    public final void onProductDetailsResponse(l2.d_2 billingResult, ArrayList<h_2> list) {
        Log.d("AcmeBillingProxy", "onProductDetailsResponse: " + billingResult.b + " List: " + list);

        BillingHolder billing = this.billing;
        if (billingResult.b == 0) {
            for (h_2 productDetails : list) {
                String productId = productDetails.c;
                // Passing null for the SKU slot meets ProductEntry's rule that exactly one source
                // is set.
                ProductEntry entry = new ProductEntry(productDetails, null);
                billing.productEntries.put(productId, entry);
            }

            Runnable runnable = this.onComplete;
            // A supplied runnable replaces the host's follow-up rather than running in addition to
            // it.
            if (runnable != null) {
                runnable.run();
                return;
            }

            ((q1_2) billing.host).m();
            return;
        }

        // Both branches log the same message, so the host's state value does not change the
        // outcome.
        switch (((q1_2) billing.host).J) {
            case 10:
                Log.d("alex", "failed");
                return;
            default:
                Log.d("alex", "failed");
                return;
        }
    }

    public final void onSkuDetailsResponse(l2.d_2 billingResult, ArrayList<SkuDetails> list) {
        Log.d("AcmeBillingProxy", "onSkuDetailsResponse: " + billingResult.b);

        BillingHolder billing = this.billing;
        // A null list under a success code takes the failure branch instead of the loop.
        if (billingResult.b == 0 && list != null) {
            for (SkuDetails skuDetails : list) {
                // The ID is read from the SKU's JSON, unlike the other path, which reads it from
                // the details object.
                String productId = skuDetails.b.optString("productId");
                ProductEntry entry = new ProductEntry(null, skuDetails);
                billing.productEntries.put(productId, entry);
            }

            Runnable runnable = this.onComplete;
            if (runnable != null) {
                runnable.run();
                return;
            }

            ((q1_2) billing.host).m();
            return;
        }

        switch (((q1_2) billing.host).J) {
            case 10:
                Log.d("alex", "failed");
                return;
            default:
                Log.d("alex", "failed");
                return;
        }
    }
}
