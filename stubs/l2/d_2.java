// Stand-in for Play Billing BillingResult: b = response code (0 OK, 1 user canceled, 8 not owned), c = debug message.
package l2;

public class d_2 {
    public final int b;
    public final String c;

    public d_2(int b, String c) {
        this.b = b;
        this.c = c;
    }
}
