/*
 * Updates one end of the zoom slider when the view model's minimum or maximum zoom changes; mode 0
 * handles the minimum and any other mode the maximum. Each update puts the zoom as a whole number
 * into the label text and sets the matching slider bound at 100 steps per unit. This is the same
 * scale that SliderChangeListener divides by.
 */
package app.magnifier;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.beautifulessentials.magnifier.R;
import com.beautifulessentials.magnifier.widget.VerticalSeekBar;

public final class ZoomLabelObserver implements Observer {
    public final int mode;
    public final MagnifierFragment fragment;
    public final TextView label;
    public final VerticalSeekBar bar;

    public ZoomLabelObserver(MagnifierFragment fragment, TextView textView, VerticalSeekBar seekBar, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.label = textView;
        this.bar = seekBar;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        VerticalSeekBar verticalSeekBar = this.bar;
        TextView textView = this.label;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Float minZoom = (Float) obj;
                // The label truncates, so a minimum zoom of 1.5 is shown as 1 while the slider
                // minimum becomes 150.
                int intValue = minZoom.intValue();
                textView.setText(fragment.getResources().getString(R.string.label_zoom, intValue));
                verticalSeekBar.setMin((int) (minZoom * 100.0f));
                return;
            default:
                Float maxZoom = (Float) obj;
                int intValue2 = maxZoom.intValue();
                textView.setText(fragment.getResources().getString(R.string.label_zoom, intValue2));
                // Example: a maximum zoom of 8.0 gives a slider maximum of 800 and a label value
                // of 8.
                verticalSeekBar.setMax((int) (maxZoom * 100.0f));
                return;
        }
    }
}
