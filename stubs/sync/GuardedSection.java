// Stand-in for transport-runtime SynchronizationGuard.CriticalSection.
package sync;

public interface GuardedSection {
    Object execute();
}
