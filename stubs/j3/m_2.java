// Stand-in for the Play services handler executor: runs each command on the handler's thread.
package j3;

import android.os.Handler;

import java.util.concurrent.Executor;

public class m_2 implements Executor {
    public final Handler handler;

    public m_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
