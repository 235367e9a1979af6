// Stand-in for Material Chip: a check box that keeps the app's checked listener in R.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener R;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
