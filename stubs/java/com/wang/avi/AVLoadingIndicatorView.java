// Stand-in for AVLoadingIndicatorView (com.wang.avi), written from the app's calls: a view showing
// its Indicator, animated while the view is attached and visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class AVLoadingIndicatorView extends View {
    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // XML attributes such as indicatorName and indicatorColor are not read, and no default
        // indicator is set, so nothing is drawn until setIndicator is called. The real view falls
        // back to BallPulseIndicator.
        super(context, attrs);
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator == indicator) return;
        if (mIndicator != null) {
            mIndicator.setCallback(null);
            mIndicator.stop();
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
            updateBounds(getWidth(), getHeight());
            if (isAttachedToWindow() && getVisibility() == VISIBLE) indicator.start();
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        if (mIndicator == null) return;
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicator != null) mIndicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIndicator != null && getVisibility() == VISIBLE) mIndicator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mIndicator != null) mIndicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mIndicator == null || !isAttachedToWindow()) return;
        if (isShown()) mIndicator.start();
        else mIndicator.stop();
    }
}
