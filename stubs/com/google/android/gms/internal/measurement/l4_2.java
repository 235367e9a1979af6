// Stand-in for a merged obfuscated class (l4_2): K is the MediatorLiveData whose source DispatchRunnable kind 3 swaps, or (kind 11) takePicture's completer that this FutureCallback completes.
package com.google.android.gms.internal.measurement;

import completion.FutureCompleter;
import futures.FutureCallback;

public class l4_2 implements FutureCallback {
    public final Object K;

    public l4_2(Object owner, int kind, Object K) {
        this.K = K;
    }

    @Override
    public void onSuccess(Object result) {
        ((FutureCompleter) K).set(null);
    }

    @Override
    public void onFailure(Throwable error) {
        ((FutureCompleter) K).setException(error);
    }
}
