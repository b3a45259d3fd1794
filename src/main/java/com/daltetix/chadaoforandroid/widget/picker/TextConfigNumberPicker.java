/*
 * Restyles the picker's EditText child at 16sp in a fixed grey each time one is added.
 */
package com.daltetix.chadaoforandroid.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker whose value text is drawn at 16sp in a dark grey.
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // NumberPicker adds its input EditText while its own constructor runs; this override still
        // works then, because it reads no fields of this class.
        if (child instanceof EditText) {
            EditText text = (EditText) child;
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setTextColor(0xFF333333);
        }
    }
}
