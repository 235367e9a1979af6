/*
 * Holds one product's details from exactly one of two sources. The constructor throws
 * IllegalStateException when both or neither are given. getPrice reads the formatted price from
 * whichever source is present. Products of type "inapp" use their single offer price. Any other
 * type uses the first subscription offer's pricing phases.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import l2.f_2;
import l2.g_2;
import l2.h_2;

public final class ProductEntry {
    public final h_2 productDetails;
    public final SkuDetails skuDetails;

    public ProductEntry(h_2 productDetails, SkuDetails skuDetails) {
        if (productDetails == null && skuDetails == null) {
            throw new IllegalStateException("Must have ProductDetails or SkuDetails");
        }
        if (productDetails != null && skuDetails != null) {
            throw new IllegalStateException("Can't have both ProductDetails and SkuDetails");
        }
        this.productDetails = productDetails;
        this.skuDetails = skuDetails;
        Log.d("AcmeBillingProxy", "AcmeProductDetails loaded. productDetails=" + productDetails + " skuDetails=" + skuDetails);
    }

    public final String getPrice() {
        if (this.productDetails != null) {
            String productType = this.productDetails.d;
            if (productType.equals("inapp")) {
                // A one-time product takes its price directly from its offer details.
                return this.productDetails.a().a;
            } else {
                // Subscriptions use the price of the last pricing phase
                g_2 subscriptionOfferDetails = (g_2)this.productDetails.h.get(0);
                int phaseCount = subscriptionOfferDetails.b.a.size();
                // More than two phases is only logged; the method still goes on to return the last
                // phase's price.
                if (phaseCount > 2) {
                    Log.e("AcmeBillingProxy", "AcmeProductDetails.getPriceAmountMicros: too many pricing phases! - " + phaseCount);
                }

                // With three phases, for example, the index is 3 - 1 = 2, the final phase.
                int lastPhaseIndex = subscriptionOfferDetails.b.a.size() - 1;
                f_2 pricingPhase = (f_2)subscriptionOfferDetails.b.a.get(lastPhaseIndex);
                return pricingPhase.a;
            }
        } else {
            // Entries backed by SKU details read the price string from their JSON.
            return this.skuDetails.b.optString("price");
        }
    }
}
