// Stand-in for Play Billing ProductDetails.PricingPhase: a = formatted price.
package l2;

public class f_2 {
    public final String a;

    public f_2(String a) {
        this.a = a;
    }
}
