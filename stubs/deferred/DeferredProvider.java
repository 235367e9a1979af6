// Stand-in for Firebase components Provider.
package deferred;

public interface DeferredProvider {
}
