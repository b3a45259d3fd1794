package com.daltetix.chadaoforandroid.widget.alpha;

import android.view.View;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.ThemeUtils;

import java.lang.ref.WeakReference;

/**
 * Helper to let a view change alpha when pressed or disabled
 */
public class XUIAlphaViewHelper implements IAlphaViewHelper {
    /**
     * Held weakly so the helper does not keep a detached view alive; every callback returns early
     * once it is cleared.
     */
    private WeakReference<View> mTarget;
    private boolean mChangeAlphaWhenPress;
    private boolean mChangeAlphaWhenDisable;

    private float mPressedAlpha;
    private float mDisabledAlpha;
    private float mNormalAlpha = 1.0f;

    /**
     * @param target View that will change alpha according to state;
     */
    public XUIAlphaViewHelper(View target) {
        mTarget = new WeakReference<>(target);
        // Theme attributes override the defaults, which are true, true, 0.5 and 0.5.
        mChangeAlphaWhenPress = ThemeUtils.resolveBoolean(target.getContext(), R.attr.xui_switch_alpha_pressed, true);
        mChangeAlphaWhenDisable = ThemeUtils.resolveBoolean(target.getContext(), R.attr.xui_switch_alpha_disabled, true);
        mPressedAlpha = ThemeUtils.resolveFloat(target.getContext(), R.attr.xui_alpha_pressed, 0.5f);
        mDisabledAlpha = ThemeUtils.resolveFloat(target.getContext(), R.attr.xui_alpha_disabled, 0.5f);
    }


    /**
     * @param target        View that will change alpha according to state;
     * @param pressedAlpha  target alpha when pressed, from 0.0 to 1.0,less meaning more transparent;
     * @param disabledAlpha target alpha when disabled, from 0.0 to 1.0,less meaning more transparent;
     */
    public XUIAlphaViewHelper(View target, float pressedAlpha, float disabledAlpha) {
        // The flags are not set here, so they stay false until their setters are called and alpha
        // changes nothing.
        mTarget = new WeakReference<>(target);
        mPressedAlpha = pressedAlpha;
        mDisabledAlpha = disabledAlpha;
    }

    @Override
    public void onPressedChanged(View changedView, boolean pressed) {
        View view = mTarget.get();
        if (view == null) return;
        // A disabled view keeps its disabled alpha when pressed, and is left unchanged if disable
        // dimming is off.
        if (changedView.isEnabled()) {
            // A press only dims clickable views; releasing one restores full alpha, for example
            // 0.5 back to 1.0.
            float alpha = mChangeAlphaWhenPress && pressed && changedView.isClickable() ? mPressedAlpha : mNormalAlpha;
            view.setAlpha(alpha);
        } else if (mChangeAlphaWhenDisable) {
            view.setAlpha(mDisabledAlpha);
        }
    }

    @Override
    public void onEnabledChanged(View changedView, boolean enabled) {
        View view = mTarget.get();
        if (view == null) return;
        // With disable dimming off, alpha is always reset to 1.0 whatever the state.
        float alpha = mChangeAlphaWhenDisable ? (enabled ? mNormalAlpha : mDisabledAlpha) : mNormalAlpha;
        // The enabled state is copied onto the target only when another view triggered the change
        // and the states differ, so a view reporting its own change is not set again.
        if (changedView != view && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
        view.setAlpha(alpha);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.mChangeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.mChangeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = mTarget.get();
        if (view != null) {
            // Reapplies the current enabled state so the new setting shows at once.
            onEnabledChanged(view, view.isEnabled());
        }
    }
}
