/*
 * Handles touches by mode. Mode 0 lets the zoom slider receive touches only while its fragment has
 * touch enabled. Any other mode counts finger lifts as taps for a TapHandler and tracks whether
 * the taps come in quick succession.
 */
package app.magnifier;

import android.view.MotionEvent;
import android.view.View;

import input.TapHandler;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ViewTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Returning true consumes the touch, so the slider ignores it.
                return !((MagnifierFragment) obj).touchEnabled;
            default:
                TapHandler handler = (TapHandler) obj;
                // Action 1 is ACTION_UP, so one tap is counted for each lift.
                if (event.getAction() != 1) {
                    return false;
                }
                // Taps further apart than 300 ms do not count as repeated taps.
                long elapsed = System.currentTimeMillis() - handler.lastTapTime;
                // A negative gap, as when the clock has moved back, also resets the repeat flag.
                if (elapsed < 0L || elapsed > 300L) {
                    handler.repeatTap = false;
                }
                handler.onTap();
                // repeatTap is set after every tap, so the next tap within 300 ms counts as a
                // repeat.
                handler.repeatTap = true;
                handler.lastTapTime = System.currentTimeMillis();
                return false;
        }
    }
}
