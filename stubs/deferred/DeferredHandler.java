// Stand-in for Firebase components Deferred.DeferredHandler.
package deferred;

public interface DeferredHandler {
    void handle(DeferredProvider provider);
}
