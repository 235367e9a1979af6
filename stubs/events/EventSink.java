// Stand-in for a library callback that takes an int code and an argument.
package events;

public interface EventSink {
    void deliver(int code, Object argument);
}
