/*
 * Draws a pill-shaped badge with a short text at a corner chosen by gravity, over whatever view it
 * is bound to. bindTarget must run once the target has a ViewGroup parent: it moves the target
 * into a new FrameLayout that also holds the badge, both filling it, and puts that frame at the
 * target's index with the target's layout params. The setters only store a value and invalidate,
 * and onDraw sizes and places the badge on each pass.
 */
package com.daltetix.chadaoforandroid.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Red rounded badge with white text, drawn at a corner of its target. bindTarget puts the target
 * and the badge together in a frame that takes the target's place in its parent.
 */
public class BadgeView extends View implements Badge {
    private String mText;
    /**
     * Default corner is top end, which is top right in a left-to-right layout.
     */
    private int mGravity = Gravity.END | Gravity.TOP;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public BadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.parseColor("#FFE34D59"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public Badge bindTarget(View target) {
        ViewParent parent = target.getParent();
        // A target without a ViewGroup parent is left alone, and the badge never joins the view
        // tree, so it does not show.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the target, so the badge is drawn on top of it.
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            group.addView(container, index, params);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // 0 gives null, which onDraw skips; 1 to 99 show as digits and anything above shows as
        // 99+; a negative number is shown as it is, for example -3.
        mText = number == 0 ? null : (number > 99 ? "99+" : String.valueOf(number));
        invalidate();
        return this;
    }

    public Badge setBadgeText(String text) {
        mText = text;
        invalidate();
        return this;
    }

    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for null or empty text, which is how setBadgeText hides the badge.
        if (TextUtils.isEmpty(mText)) return;
        // Example with a 30 px text size: padding is 10.5 and height 40.5. A one-digit text about
        // 17 px wide gives 38, so the width stays 40.5 and the badge is a circle; longer text
        // stretches it into a pill whose corner radius is half the height.
        float padding = mTextPaint.getTextSize() * 0.35f;
        float height = mTextPaint.getTextSize() + padding;
        float width = Math.max(height, mTextPaint.measureText(mText) + 2 * padding);
        // Start and end are resolved against the layout direction. Any horizontal value other than
        // left or centre, including none, puts the badge at the right edge, and any vertical value
        // other than bottom or centre puts it at the top.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width;
        float top = vertical == Gravity.BOTTOM ? getHeight() - height : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : 0;
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on the rect's middle.
        float baseline = mRect.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        canvas.drawText(mText, mRect.centerX(), baseline, mTextPaint);
    }
}
