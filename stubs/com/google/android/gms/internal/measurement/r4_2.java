// Stand-in for emoji2's background font loader under an obfuscated name (r4_2): J = its context.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class r4_2 {
    public final Context J;

    public r4_2(Context J) {
        this.J = J;
    }
}
