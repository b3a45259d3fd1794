/*
 * Forwards pressed and enabled changes to XUIAlphaViewHelper, which is created on first use.
 */
package com.daltetix.chadaoforandroid.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaViewHelper;

/**
 * FrameLayout that dims while pressed or disabled, through XUIAlphaViewHelper.
 */
public class XUIFrameLayout extends FrameLayout {
    private XUIAlphaViewHelper mAlphaViewHelper;

    public XUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays null until the first pressed or enabled change; every access goes through this method,
     * so no caller sees null.
     */
    private XUIAlphaViewHelper getAlphaViewHelper() {
        if (mAlphaViewHelper == null) {
            mAlphaViewHelper = new XUIAlphaViewHelper(this);
        }
        return mAlphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }
}
