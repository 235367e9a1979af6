package androidx.datastore.preferences.protobuf;

/**
 * Merged holder: one class whose kind (J) picks its role (gesture, request wrapper, analytics holder, billing
 * host).
 */
public class q1_2 {
    public final int J;
    public final Object K;

    public q1_2(int J, Object K) {
        this.J = J;
        this.K = K;
    }

    // Gesture (kind 12, K = MagnifierFragment): a pinch step scales the zoom within its range, unless zoom is locked.
    public void onScale(float factor) {
        app.magnifier.MagnifierFragment f = (app.magnifier.MagnifierFragment) K;
        Float zoom = (Float) f.viewModel.zoom.getValue(), min = (Float) f.viewModel.minZoom.getValue(), max = (Float) f.viewModel.maxZoom.getValue();
        if (!f.touchEnabled || min == null || max == null) return;
        f.viewModel.zoom.setValue(Math.max(min, Math.min(max, zoom * factor)));
    }

    // Request wrapper (kind 15, K = k3.o_2): the API manager runs it on the built client, the list of requests sent.
    public void accept(Object client, c4.j_2 result) {
        ((java.util.List<Object>) client).add(K);
        result.a.setResult(null);
    }

    // Billing host (kind 10, K = BillingHolder): the product details are in, so the subscription entry is picked.
    public void m() {
        app.billing.BillingHolder billing = (app.billing.BillingHolder) K;
        billing.subscriptionEntry = billing.productEntries.get(billing.productId);
        l();
    }

    // Billing host: a purchase was restored or products loaded; the screen showing the price refreshes.
    public void l() {
        app.billing.BillingHolder billing = (app.billing.BillingHolder) K;
        if (billing.productListener != null)
            billing.productListener.a(billing.productId);
    }
}
