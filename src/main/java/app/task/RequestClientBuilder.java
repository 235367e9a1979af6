package app.task;

import k3.TelemetryClient;

/** Builds the client that RequestTask's calls run on (kind 0: the telemetry logging client). */
public final class RequestClientBuilder {
    public final int kind;

    public RequestClientBuilder(int kind) {
        this.kind = kind;
    }

    public TelemetryClient a() {
        return new TelemetryClient();
    }
}
