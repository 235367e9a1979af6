/*
 * Sends one request through a background handler and returns a task for its result. The static
 * initializer builds a shared config from a client builder and a response processor. sendRequest
 * wraps the request in a builder with a single interceptor, builds the call, and creates a
 * completion source whose task it returns. A listener is attached to that task only when the
 * call's type is non-zero and the manager's check passes. The call is posted to the manager's
 * handler, so it runs after sendRequest returns.
 */
package app.task;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.q1_2;

import c4.p_2;

import com.google.android.gms.internal.measurement.p0_2;

import i3.e_2;

import j3.a0_2;
import j3.j_2;
import j3.m_2;
import j3.v_2;
import j3.x_2;

import k3.l_2;
import k3.o_2;

public final class RequestTask extends e_2 {
    public static final d.c_2 sConfig;

    static {
        c3.c_2 responseProcessor = new c3.c_2();
        RequestClientBuilder clientBuilder = new RequestClientBuilder(0);
        d.c_2 config = new d.c_2(clientBuilder, responseProcessor);
        sConfig = config;
    }

    public RequestTask(Context context, d.c_2 defaultConfig, i3.d_2 options) {
        super(context, defaultConfig, options);
    }

    public final p_2 sendRequest(o_2 request) {
        h3.d_2[] interceptors = {t3.c_2.a};

        // Create a builder carrying the provided request object
        j_2 requestBuilder = new j_2();
        requestBuilder.b = interceptors;
        requestBuilder.c = false;
        requestBuilder.e = new q1_2(15, request);

        // Build the request
        j_2 requestImpl = new j_2(requestBuilder, interceptors, requestBuilder.c, requestBuilder.d);

        // Create a new TaskCompletionSource
        c4.j_2 taskCompletionSource = new c4.j_2();

        v_2 completionListener = null;
        j3.e_2 manager = this.h;
        int clientType = requestImpl.d;
        // A zero type skips the listener entirely.
        if (clientType != 0) {
            p0_2 handler = manager.m;
            j3.a_2 options = e;

            if (manager.a()) {
                l_2.b();
                // The listener records both wall-clock and elapsed-realtime times taken at send
                // time.
                completionListener = new v_2(manager, clientType, options, System.currentTimeMillis(),
                        SystemClock.elapsedRealtime());
            }

            if (completionListener != null) {
                p_2 tcs = taskCompletionSource.a;
                // The listener is attached with an executor built from the manager's handler.
                tcs.j(new m_2(handler), completionListener);
            }
        }

        a0_2 taskExecutionWrapper = new a0_2(requestImpl, taskCompletionSource, g);

        // Post the call to the manager's handler
        p0_2 backgroundHandler = manager.m;
        // Message code 4 carries the wrapper, the value read from manager.i at send time, and this
        // task object.
        Message message = backgroundHandler.obtainMessage(4, new x_2(taskExecutionWrapper,
                manager.i.get(), this));
        backgroundHandler.sendMessage(message);

        // The task is returned right after the message is queued, before the handler processes it.
        return taskCompletionSource.a;
    }

}
