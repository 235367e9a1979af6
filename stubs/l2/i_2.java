// Stand-in for Play Billing PurchasesResponseListener (onQueryPurchasesResponse).
package l2;

import java.util.List;

public interface i_2 {
    void a(d_2 result, List purchases);
}
