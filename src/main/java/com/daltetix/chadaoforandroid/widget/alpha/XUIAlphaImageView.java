/*
 * Passes every change to the pressed and enabled state to XUIAlphaViewHelper, together with the
 * view itself, after the base class has applied the change.
 */
package com.daltetix.chadaoforandroid.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that dims while pressed or disabled, through XUIAlphaViewHelper.
 */
public class XUIAlphaImageView extends AppCompatImageView {
    /**
     * Built lazily by getAlphaViewHelper and null until the first pressed or enabled change, so
     * code should read it through that getter rather than directly.
     */
    private XUIAlphaViewHelper mAlphaViewHelper;

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
