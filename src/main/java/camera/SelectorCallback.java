package camera;

import android.widget.SeekBar;

import androidx.camera.lifecycle.c_2;
import androidx.lifecycle.Observer;

import futures.Function;

/**
 * Function or observer by kind: 16 (Context) maps the initialised CameraX to the camera provider; 20 (zoom bar)
 * shows a zoom ratio on the bar.
 */
public class SelectorCallback implements Function, Observer {
    public final Object target;

    public SelectorCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object cameraX) {
        return c_2.f;
    }

    @Override
    public void onChanged(Object zoom) {
        ((SeekBar) target).setProgress((int) ((Float) zoom * 100.0f));
    }
}
