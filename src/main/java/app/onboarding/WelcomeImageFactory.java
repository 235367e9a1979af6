/*
 * Creates the image views for the welcome screen's ImageSwitcher. Each view fills its FrameLayout
 * parent and center-crops its image. The views use the WelcomeFragment's context, so the fragment
 * must be attached when the switcher asks for them.
 */
package app.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

public final class WelcomeImageFactory implements ViewSwitcher.ViewFactory
{
    public final WelcomeFragment welcomeFragment;

    public WelcomeImageFactory(WelcomeFragment welcomeFragment)
    {
        this.welcomeFragment = welcomeFragment;
    }

    @Override
    public View makeView()
    {
        ImageView imageView = new ImageView(welcomeFragment.requireContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        return imageView;
    }
}
