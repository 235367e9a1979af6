// Stand-in for an obfuscated AndroidX/Play merged holder: one class used by kind J in several roles.
package androidx.datastore.preferences.protobuf;

public class q1_2 {
    public final int J;
    public final Object K;

    public q1_2(int J, Object K) {
        this.J = J;
        this.K = K;
    }
}
