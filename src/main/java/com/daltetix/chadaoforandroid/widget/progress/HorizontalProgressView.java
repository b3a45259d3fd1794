/*
 * Draws a track and a gradient fill whose length is the progress percentage of the inner width.
 * Both setters clamp to 0..100. setProgress redraws at once, while setEndProgress only stores the
 * target that startProgressAnimation later animates toward over one second. Each animated frame
 * goes through setProgress, and starting a new animation cancels any running one.
 */
package com.daltetix.chadaoforandroid.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal progress bar, 0 to 100, filled with a gradient from the start colour to the
 * end colour; startProgressAnimation runs the fill from the current progress to the end progress.
 */
public class HorizontalProgressView extends View {
    private float progress;
    /**
     * Only startProgressAnimation reads this; setting it does not move the bar by itself.
     */
    private float endProgress;
    private int startColor = Color.parseColor("#FF6EC253");
    private int endColor = Color.parseColor("#FF4AA74C");
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33000000"));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = Math.max(0, Math.min(100, endProgress));
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void startProgressAnimation() {
        stopProgressAnimation();
        // Starts from the current progress, so a second call continues from wherever the cancelled
        // animation stopped rather than from 0.
        animator = ValueAnimator.ofFloat(progress, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopProgressAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 8dp unless the parent's spec fixes or limits it; width always takes
        // the full spec size.
        int height = resolveSize((int) (8 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height, so both ends of the track and the fill are semicircles.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Nothing is drawn at 0, where the fill rectangle would have no width.
        if (progress <= 0) return;
        // Example: left 0, right 300 and progress 40 give end = 0 + 300*40/100 = 120.
        float end = left + (right - left) * progress / 100f;
        rect.set(left, top, end, bottom);
        // The gradient spans only the fill, not the track, so the end colour always sits at the
        // fill's right end whatever the progress; a new shader is made on every draw.
        progressPaint.setShader(new LinearGradient(left, 0, end, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
