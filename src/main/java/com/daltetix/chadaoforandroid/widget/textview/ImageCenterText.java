/*
 * Computes a horizontal shift for a TextView's content from the width left over after the text,
 * the left and right drawables and the drawable padding. The result is half of that width,
 * positive (to the right) with a left drawable and negative with a right one.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Shared by ImageCenterTextView and ImageCenterRadioButton: how far to shift the content so that
 * a left or right drawable and the text are centred together.
 */
final class ImageCenterText {

    private ImageCenterText() {
    }

    static float offset(TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left == null && right == null) {
            return 0;
        }
        // Example: a 200 px view with no padding, 60 px of text, a 20 px left drawable and 8 px of
        // drawable padding gives content 88, space 112 and a shift of 56.
        float textWidth = view.getPaint().measureText(view.getText().toString());
        int drawableWidth = (left != null ? left.getBounds().width() : 0) + (right != null ? right.getBounds().width() : 0);
        float contentWidth = textWidth + drawableWidth + view.getCompoundDrawablePadding();
        float space = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - contentWidth;
        if (space <= 0) {
            return 0;
        }
        // With a left drawable the block starts at the left edge, with a right one it ends at the
        // right edge; either way half of the free space moves it to the middle.
        return left != null ? space / 2 : -space / 2;
    }
}
