/*
 * A SeekBar laid out, drawn and touched as if rotated: measuring and sizing swap width and height,
 * drawing rotates the canvas by -90 degrees, and touches map the distance from the bottom edge to
 * progress. listener keeps a copy of the change listener so onTouchEvent can report start and stop
 * of tracking itself.
 */
package com.beautifulessentials.magnifier.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Seek bar drawn and touched bottom (min) to top (max).
 */
public class VerticalSeekBar extends SeekBar {
    public OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected synchronized void onMeasure(int widthSpec, int heightSpec) {
        // The parent measures with the specs swapped, then the result is swapped back so the view
        // is tall where a stock bar is wide.
        super.onMeasure(heightSpec, widthSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the swapped size so the stock bar computes its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-applies the swapped size after each progress change, with the view's current width
        // and height.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and then shifting by -height maps the stock bar's left-to-right track
        // onto bottom-to-top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        // Fraction from the bottom, clamped to 0..1: on a 200 px bar with min 0 and max 100, a
        // touch at y = 50 gives (200 - 50) / 200 = 0.75 and progress 75.
        float fromBottom = Math.max(0, Math.min(1, (getHeight() - event.getY()) / getHeight()));
        setProgress(getMin() + Math.round((getMax() - getMin()) * fromBottom));
        if (action == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this);
        return true;
    }
}
