/*
 * Turns slider movement into view model values by mode: 0 is zoom, 1 exposure, 2 contrast and any
 * other mode brightness. Each value is the slider progress divided by 100. The start of each drag
 * logs an event that names the slider.
 */
package app.magnifier;

import android.widget.SeekBar;

import analytics.EventLogger;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final MagnifierFragment fragment;

    public SliderChangeListener(MagnifierFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int i, boolean isTouching) {
        int i2 = this.mode;
        MagnifierFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                // Zoom is written even for programmatic progress changes. For example, progress
                // 250 becomes a zoom of 2.5.
                fragment.viewModel.zoom.setValue(((float) i) / 100.0f);
                return;
            case 1:
                // Only user drags are written back, so progress set by SliderSyncObserver from the
                // same value does not feed a new value into the view model.
                if (isTouching) {
                    fragment.viewModel.exposure.setValue(((float) i) / 100.0f);
                    return;
                }
                return;
            case 2:
                if (isTouching) {
                    // Example: progress -40 becomes a contrast of -0.4.
                    fragment.viewModel.contrast.setValue(((float) i) / 100.0f);
                    return;
                }
                return;
            default:
                if (isTouching) {
                    fragment.viewModel.brightness.setValue(((float) i) / 100.0f);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
        switch (mode) {
            case 0:
                EventLogger.logEvent("SLIDER_ZOOM", null);
                break;
            case 1:
                EventLogger.logEvent("SLIDER_EXPOSURE", null);
                break;
            case 2:
                EventLogger.logEvent("SLIDER_CONTRAST", null);
                break;
            default:
                EventLogger.logEvent("SLIDER_BRIGHTNESS", null);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
    }
}
