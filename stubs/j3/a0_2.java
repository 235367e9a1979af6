// Stand-in for the Play services task call runner: runs the call on a client and completes its task (failures through the mapper).
package j3;

import java.util.function.UnaryOperator;

public class a0_2 {
    public final j_2 call;
    public final c4.j_2 result;
    public final UnaryOperator<Exception> mapper;

    public a0_2(j_2 call, c4.j_2 result, UnaryOperator<Exception> mapper) {
        this.call = call;
        this.result = result;
        this.mapper = mapper;
    }

    public void a(Object client) {
        try {
            ((androidx.datastore.preferences.protobuf.q1_2) call.e).accept(client, result);
        } catch (RuntimeException e) {
            result.a.setException(mapper.apply(e));
        }
    }
}
