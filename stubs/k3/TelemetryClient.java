// Stand-in for the Play services telemetry logging client: the service is a server, so it records each request it is given.
package k3;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TelemetryClient {
    public final List<o_2> sent = new ArrayList<>();

    public void a(o_2 request) {
        Log.d("TelemetryClient", "sent " + request);
        sent.add(request);
    }
}
