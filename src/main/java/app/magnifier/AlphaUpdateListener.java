/*
 * Fades the magnifier image in step with an alpha animation on the options checkbox. Each frame
 * copies the animation's progress to the image's alpha, counting up when it is becoming visible
 * and down otherwise.
 */
package app.magnifier;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MagnifierFragment fragment;
    public final boolean visible;

    public AlphaUpdateListener(MagnifierFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        MagnifierFragment fragment = this.fragment;
        // Example: at a fraction of 0.25 the image's alpha is 0.25 when fading in and 0.75 when
        // fading out.
        float f = this.visible ? it.getAnimatedFraction() : 1.0f - it.getAnimatedFraction();
        ImageView magnifierView = fragment.magnifierView;
        magnifierView.setAlpha(f);
    }
}
