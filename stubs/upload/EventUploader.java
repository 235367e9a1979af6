// Stand-in for transport-runtime Uploader: its event store and metrics store.
package upload;

import persistence.EventDatabase;

public class EventUploader {
    public EventDatabase eventStore;
    public EventDatabase metricsStore;
}
