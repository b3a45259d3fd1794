/*
 * Builds a horizontal row in code: a left TextView filled from the layout's android:text, a
 * right-aligned TextView, and a SwitchCompat hidden until setSwitchIsChecked. The left view takes
 * all spare width, which pushes the other two to the end.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: a text on the left (android:text of the layout), a text on the right and a
 * switch at the right end, which shows once its state is set.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;
    private final SwitchCompat switchView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // getText returns null when android:text is missing, which leaves the left view empty.
        CharSequence text = a.getText(0);
        a.recycle();
        leftView = new TextView(context);
        leftView.setText(text);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new SwitchCompat(context);
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftString(String text) {
        leftView.setText(text);
    }

    public void setRightString(String text) {
        rightView.setText(text);
    }

    /**
     * Shows the switch and then sets it. If a checked-change listener is already set and the state
     * changes, setChecked calls it, so set the state first when the listener should not fire for
     * it. Returns this for chaining.
     */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(checked);
        return this;
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
