/*
 * Reacts to view model changes by mode: 0 is freeze, 1 brightness, 2 contrast, 3 flashlight and
 * any other mode exposure. Freeze captures or clears a still frame and toggles zoom and the
 * options control. Brightness and contrast update the fragment's shader and reapply it to the live
 * preview and, while frozen, to the still frame. The last two modes pass values to the bound
 * camera.
 */
package app.magnifier;

import android.os.Build;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import camerautil.FlashSupport;

public final class StateObserver implements Observer {
    public final int mode;
    public final MagnifierFragment fragment;

    public StateObserver(MagnifierFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        MagnifierFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean nullOrTrue = (Boolean) obj;
                ImageView frozenView = fragment.frozenFrameView;
                // On freeze, the current preview bitmap is copied into the still image; on
                // unfreeze, the image is cleared.
                frozenView.setImageBitmap(!Boolean.TRUE.equals(nullOrTrue) ? null : fragment.previewView.getBitmap());
                fragment.updateRenderEffect();
                // The options control stays enabled unless effects are unsupported and freeze is
                // on. In that case no slider in the sheet is visible, because exposure is hidden
                // while frozen and contrast and brightness are hidden without effects.
                fragment.setShowOptionsEnabled(!Boolean.FALSE.equals(fragment.viewModel.effectsSupported.getValue()) || !Boolean.TRUE.equals(nullOrTrue), true);
                // Zoom is disabled for as long as the frame is frozen.
                fragment.viewModel.zoomEnabled.setValue(!nullOrTrue.booleanValue());
                return;
            case 1:
                Float levelBrightness = (Float) obj;
                ShaderEffects.setBrightness(fragment.shader, levelBrightness);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A new RenderEffect is built after each change, so the preview shows the
                    // updated shader values.
                    fragment.previewView.setRenderEffect(ShaderEffects.createRenderEffect(fragment.shader));
                }
                fragment.updateRenderEffect();
                return;
            case 2:
                Float levelContrast = (Float) obj;
                ShaderEffects.setContrast(fragment.shader, levelContrast);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.previewView.setRenderEffect(ShaderEffects.createRenderEffect(fragment.shader));
                }
                fragment.updateRenderEffect();
                return;
            case 3:
                Boolean isFlashlightEnabled = (Boolean) obj;
                // The torch is switched only when the bound camera reports flash support.
                if (FlashSupport.isSupported(fragment.cameraControl.getInfo().details)) {
                    fragment.cameraControl.getControl().enableTorch(isFlashlightEnabled);
                    return;
                }
                return;
            default:
                Float exposure = (Float) obj;
                // The exposure index is truncated to an int; for example, 1.8 gives 1.
                fragment.cameraControl.getControl().setExposureIndex(exposure.intValue());
                return;
        }
    }
}
