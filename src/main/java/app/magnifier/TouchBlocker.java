/*
 * Consumes every touch on the view it is attached to, so nothing beneath that view receives input.
 */
package app.magnifier;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        return true;
    }
}
