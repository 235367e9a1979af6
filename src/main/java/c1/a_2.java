package c1;

import androidx.datastore.preferences.protobuf.q1_2;

import app.billing.BillingHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged lambda holder; only kind 3 is used: after the subscription's details load, ids still missing are loaded
 * as in-app products, else the billing host is told that the products are in.
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        BillingHolder billing = (BillingHolder) a;
        ArrayList<String> missing = new ArrayList<>();
        for (String id : (List<String>) b)
            if (!billing.productEntries.containsKey(id))
                missing.add(id);
        if (missing.isEmpty())
            ((q1_2) billing.host).m();
        else
            billing.loadProductDetails(missing, "inapp", null);
    }
}
