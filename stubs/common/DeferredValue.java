// Stand-in for kotlinx.coroutines Deferred.
package common;

public interface DeferredValue {
}
