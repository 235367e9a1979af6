// Stand-in for the Play review ReviewInfo implementation: J = the confirmation intent, K = no dialog to show.
package e5;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public final PendingIntent J;
    public final boolean K;

    public b_2(PendingIntent J, boolean K) {
        this.J = J;
        this.K = K;
    }
}
