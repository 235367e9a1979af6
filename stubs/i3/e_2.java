// Stand-in for the Play services GoogleApi base: its API, key (e), exception mapper (g) and the manager that runs its calls (h).
package i3;

import android.content.Context;

import java.util.function.UnaryOperator;

public class e_2 {
    public final d.c_2 api;
    public final j3.a_2 e = new j3.a_2();
    public final UnaryOperator<Exception> g = ex -> ex;
    public final j3.e_2 h = new j3.e_2();

    public e_2(Context context, d.c_2 api, d_2 options) {
        this.api = api;
    }
}
