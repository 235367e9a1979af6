// Stand-in for AndroidX RecyclerView: a FrameLayout that keeps its layout manager and scrolls by offsets.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public LinearLayoutManager layoutManager;
    public boolean hasFixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void smoothScrollBy(int dx, int dy, Interpolator interpolator, int duration) {
        // Jumps at once, ignoring interpolator and duration, unlike RecyclerView's animated smooth
        // scroll.
        scrollBy(dx, dy);
    }
}
