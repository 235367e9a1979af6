package model;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.datastore.preferences.protobuf.q1_2;

/**
 * Pinch on the preview: each scale step goes to the gesture callback (q1_2 kind 12), which changes the zoom.
 */
public class GestureTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector detector;

    public GestureTouchListener(Context context, q1_2 callback) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                callback.onScale(d.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
