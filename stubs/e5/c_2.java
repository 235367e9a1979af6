// Stand-in for the Play review result receiver: completes the flow's task when the dialog reports.
package e5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class c_2 extends ResultReceiver {
    public final c4.j_2 completion;

    public c_2(Handler handler, c4.j_2 completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completion.a.setResult(null);
    }
}
