// Stand-in for ConstraintLayout's solver Cache: only passed on.
package androidx.constraintlayout.core;

public class Cache {
}
