// Stand-in for AVLoadingIndicatorView (com.wang.avi), written from the app's calls: a looping
// loading animation drawn as a Drawable; subclasses draw one frame and give the animator.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Indicator extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws the current frame within getBounds(). */
    public abstract void draw(Canvas canvas, Paint paint);

    /** The looping animator whose values the frame is drawn from. */
    public abstract ValueAnimator onCreateAnimator();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    @Override
    public void start() {
        if (mAnimator == null) {
            // This stub runs a single animator. The real Indicator starts every animator in the
            // list that its onCreateAnimators returns.
            mAnimator = onCreateAnimator();
            mAnimator.addUpdateListener(animation -> invalidateSelf());
        }
        if (!mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
