// Stand-in for kotlinx.coroutines JobSupport: onCompletion = invokeOnCompletion.
package common;

public abstract class JobBase implements DeferredValue {
    public abstract Object onCompletion(coroutines.CompletionForwarder handler);
}
