// Stand-in for the measurement service's log-event task: logs its event into the service when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class q1_2 implements Runnable {
    public final e1_2 service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public q1_2(e1_2 service, String origin, String name, Bundle params, boolean fromApp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        service.events.add(this);
    }
}
