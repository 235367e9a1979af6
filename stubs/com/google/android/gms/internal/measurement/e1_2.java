// Stand-in for the Play services measurement service (analytics): runs the posted event tasks and keeps the events it logged.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e1_2 {
    public final List<q1_2> events = new ArrayList<>();

    public e1_2(Context context) {
    }

    public void b(q1_2 task) {
        task.run();
    }
}
