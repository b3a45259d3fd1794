// Stand-in for AVLoadingIndicatorView (com.wang.avi), written from the app's calls: the app's
// default loading style, an open ring that turns and pulses.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

public class BallClipRotateIndicator extends Indicator {
    private float mFraction;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        float scale = 1f - 0.4f * (float) Math.sin(Math.PI * mFraction);
        float stroke = 3f;
        float radius = (Math.min(bounds.width(), bounds.height()) / 2f - stroke) * scale;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.save();
        canvas.rotate(360f * mFraction, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawArc(new RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius), -45, 270, false, paint);
        canvas.restore();
    }

    @Override
    public ValueAnimator onCreateAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> mFraction = (float) animation.getAnimatedValue());
        return animator;
    }
}
