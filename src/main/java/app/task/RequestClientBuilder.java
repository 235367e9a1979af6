package app.task;

import java.util.ArrayList;
import java.util.List;

/** Builds the client that RequestTask's calls run on (kind 0: telemetry; its service is a server, so the client is the list of requests sent). */
public final class RequestClientBuilder {
    public RequestClientBuilder(int kind) {
    }

    public List<k3.o_2> a() {
        return new ArrayList<>();
    }
}
