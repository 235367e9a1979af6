// Stand-in for transport LogEventDropped.Reason (the misspelling is the library's).
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}
