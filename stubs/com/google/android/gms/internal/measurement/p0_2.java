// Stand-in for the Play services API manager's handler: hands its messages to the manager.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class p0_2 extends Handler {
    public p0_2(Looper looper, Handler.Callback manager) {
        super(looper, manager);
    }
}
