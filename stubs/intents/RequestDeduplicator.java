// Stand-in for the Firebase messaging request deduplicator: the requests in progress by key.
package intents;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
