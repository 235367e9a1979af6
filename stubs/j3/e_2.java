// Stand-in for the Play services API manager: its handler (m) takes the posted calls (message 4) and runs each on its API's client.
package j3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.RequestClientBuilder;

import com.google.android.gms.internal.measurement.p0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class e_2 implements Handler.Callback {
    public final AtomicInteger i = new AtomicInteger();
    public final p0_2 m = new p0_2(Looper.getMainLooper(), this);
    public final Map<c3.c_2, Object> clients = new HashMap<>();
    public boolean telemetryEnabled = true;

    /** Whether method-call telemetry is on. */
    public boolean a() {
        return telemetryEnabled;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 4)
            return false;
        x_2 call = (x_2) msg.obj;
        d.c_2 api = call.c.api;
        Object client = clients.computeIfAbsent((c3.c_2) api.b, key -> ((RequestClientBuilder) api.a).a());
        call.a.a(client);
        return true;
    }
}
