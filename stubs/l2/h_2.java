// Stand-in for Play Billing ProductDetails: c = product id, d = type ("subs"/"inapp"), h = subscription offers, a() = one-time offer.
package l2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class h_2 {
    public final String c;
    public final String d;
    public final List h;
    private final String price;

    // From a store catalogue entry: productId, type, price and, for a subscription, its phases' prices.
    public h_2(JSONObject o) {
        c = o.optString("productId");
        d = o.optString("type");
        price = o.optString("price");
        JSONArray phases = o.optJSONArray("phases");
        List<f_2> list = new ArrayList<>();
        for (int i = 0; phases != null && i < phases.length(); i++)
            list.add(new f_2(phases.optString(i)));
        if (list.isEmpty())
            list.add(new f_2(price));
        h = d.equals("subs") ? List.of(new g_2(new g_2.PricingPhases(list))) : null;
    }

    public e_2 a() {
        return d.equals("inapp") ? new e_2(price) : null;
    }
}
