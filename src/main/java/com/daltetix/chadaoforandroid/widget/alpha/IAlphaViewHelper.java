/*
 * Contract for keeping a view's alpha in step with its pressed and enabled states, with setters
 * that switch either change off.
 */
package com.daltetix.chadaoforandroid.widget.alpha;

import android.view.View;

public interface IAlphaViewHelper {
    void onPressedChanged(View changedView, boolean pressed);

    void onEnabledChanged(View changedView, boolean enabled);

    void setChangeAlphaWhenPress(boolean changeAlphaWhenPress);

    void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable);
}
