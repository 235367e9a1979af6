/*
 * Shows or hides an icon and its slider together, based on a Boolean. Mode 0 only hides them, and
 * only on an explicit false. Any other mode hides them on true and shows them on false or null.
 * The fragment pairs mode 0 with exposure support and mode 1 with the freeze state.
 */
package app.magnifier;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final int mode;
    public final ImageView iconView;
    public final SeekBar bar;

    public VisibilityObserver(ImageView imageView, SeekBar seekBar, int i) {
        this.mode = i;
        this.iconView = imageView;
        this.bar = seekBar;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        View seekBar = this.bar;
        ImageView imageView = this.iconView;
        switch (i) {
            case 0:
                if (Boolean.FALSE.equals((Boolean) obj)) {
                    imageView.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Null counts as not frozen here, so the pair becomes visible.
                if (Boolean.TRUE.equals((Boolean) obj)) {
                    imageView.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    return;
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
