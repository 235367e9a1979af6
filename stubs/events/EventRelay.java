// Stand-in for a library holder of an EventSink.
package events;

public class EventRelay {
    public EventSink sink;
}
