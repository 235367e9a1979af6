package androidx.activity;

import android.view.View;

/**
 * Posted action; kind 25 settles a check box's drawables once it is laid out.
 */
public final class d_2 implements Runnable {
    public final Object target;

    public d_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((View) target).jumpDrawablesToCurrentState();
    }
}
