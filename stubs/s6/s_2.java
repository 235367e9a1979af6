// Stand-in for Firebase's "fiam" analytics connector listener: the measurement holder and the listener.
package s6;

public class s_2 {
    public Object a;
    public Object b;

    public s_2(androidx.datastore.preferences.protobuf.q1_2 measurement, t2.l_2 listener) {
        a = measurement;
        b = listener;
    }
}
