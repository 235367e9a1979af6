/*
 * Mirrors view model values onto a slider, scaling them by 100. Mode 1 takes a float Range and
 * sets the slider's bounds; every other mode sets its progress from a Float.
 */
package app.magnifier;

import android.util.Range;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

public final class SliderSyncObserver implements Observer {
    public final int mode;
    public final SeekBar bar;

    public SliderSyncObserver(SeekBar seekBar, int i) {
        this.mode = i;
        this.bar = seekBar;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        ProgressBar seekBar = this.bar;
        switch (i) {
            case 0:
                // Example: 0.35 becomes progress 35. The cast truncates toward zero, so 0.359 also
                // gives 35.
                seekBar.setProgress((int) (((Float) obj).floatValue() * 100.0f));
                return;
            case 1:
                // Example: a range of -2.0 to 2.0 gives a min of -200 and a max of 200.
                Object obj2 = ((Range) obj).getLower();
                Object obj3 = ((Range) obj).getUpper();
                float lower = ((Float) obj2).floatValue();
                float upper = ((Float) obj3).floatValue();
                seekBar.setMin((int) (lower * 100.0f));
                seekBar.setMax((int) (upper * 100.0f));
                return;
            case 2:
                seekBar.setProgress((int) (((Float) obj).floatValue() * 100.0f));
                return;
            default:
                seekBar.setProgress((int) (((Float) obj).floatValue() * 100.0f));
                return;
        }
    }
}
