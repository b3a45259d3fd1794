/*
 * Draws a toggle switch itself and keeps its checked state. A click calls toggle, setChecked
 * stores the new state and moves fraction toward 0 or 1, and onDraw paints the track colour and
 * the thumb position from fraction. When the view is attached and laid out, the move is a 200 ms
 * animation; otherwise fraction jumps straight to its end. The listener hears every real change,
 * including ones made from code, at once and not when the animation ends.
 */
package com.daltetix.chadaoforandroid.widget.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * iOS-style switch: a rounded track with a round thumb that slides to the right when checked.
 * A click toggles it and reports the change to the listener.
 */
public class SwitchButton extends View implements Checkable {
    private static final int COLOR_ON = Color.parseColor("#FF4AA74C");
    private static final int COLOR_OFF = Color.parseColor("#FFDDDDDD");

    private boolean checked;
    /** thumb position, 0 = off (left) to 1 = on (right) */
    private float fraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept so that a new change can cancel a slide that is still running.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The click listener is the toggle itself. A caller who sets another click listener
        // replaces it, and clicks no longer toggle the switch.
        super.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 x 30 dp, used unless the layout gives an exact or smaller size.
        // For example, at density 2 it asks for 100 x 60 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track's width is at most 1.6 times its height. For example, a 100 x 60 content area
        // gives 62.5, so min keeps 60. A 80 x 60 area gives a track 50 high, centred 5 px from the
        // top.
        float trackH = Math.min(h, w / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (h - trackH) / 2;
        float radius = trackH / 2;
        rect.set(left, top, left + w, top + trackH);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, fraction));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The white thumb's radius is 8% of the track height smaller than the track's end radius,
        // which leaves a coloured rim around it.
        float inset = trackH * 0.08f;
        // The thumb's centre travels from radius to w - radius. For example, w 100, radius 30 and
        // fraction 0.5 put it at left + 50.
        float cx = left + radius + (w - 2 * radius) * fraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }

    /**
     * Blends each ARGB channel linearly: f 0 gives from and f 1 gives to. For example, f 0.5
     * between red channels 0xDD and 0x4A gives 147, which is 0x93.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state returns early, so the listener never hears a change that did not
        // happen.
        if (this.checked == checked) return;
        this.checked = checked;
        if (animator != null) animator.cancel();
        if (isAttachedToWindow() && isLaidOut()) {
            // Starts from the current fraction rather than 0 or 1, so a slide cut off midway
            // reverses from where it stopped.
            animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            // Before attach or layout there is nothing on screen to animate, so the thumb is
            // placed directly. A state set during inflation therefore shows at once.
            fraction = checked ? 1f : 0f;
            invalidate();
        }
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
