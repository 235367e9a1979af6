// Stand-in for a merged Play services type: the "clx" analytics connector listener (measurement, listener) and the API descriptor (client builder, client key).
package d;

public class c_2 {
    public final Object a;
    public final Object b;

    public c_2(androidx.datastore.preferences.protobuf.q1_2 measurement, t2.l_2 listener) {
        a = measurement;
        b = listener;
    }

    public c_2(app.task.RequestClientBuilder builder, c3.c_2 key) {
        a = builder;
        b = key;
    }
}
