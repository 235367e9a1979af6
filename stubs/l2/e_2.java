// Stand-in for Play Billing ProductDetails.OneTimePurchaseOfferDetails: a = formatted price.
package l2;

public class e_2 {
    public final String a;

    public e_2(String a) {
        this.a = a;
    }
}
