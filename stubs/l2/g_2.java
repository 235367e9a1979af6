// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails: b = its pricing phases.
package l2;

import java.util.List;

public class g_2 {
    public final PricingPhases b;

    public g_2(PricingPhases b) {
        this.b = b;
    }

    // ProductDetails.PricingPhases: a = the phases in order (f_2).
    public static class PricingPhases {
        public final List a;

        public PricingPhases(List a) {
            this.a = a;
        }
    }
}
