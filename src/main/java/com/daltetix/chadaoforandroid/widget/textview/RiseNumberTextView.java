/*
 * Animates the text from 0 to the number set with withNumber over the set duration, 1000 ms unless
 * changed, formatting each frame with two decimals, and calls the end listener once the animation
 * finishes. withNumber and setDuration only store values, which take effect at the next start.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to a number with two decimals.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private float number;
    private long duration = 1000;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void withNumber(float number) {
        this.number = number;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnEndListener(EndListener listener) {
        mEndListener = listener;
    }

    public void start() {
        // Each call builds a new animator starting at 0; a negative number counts down, and an
        // unset one stays at 0.00.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation ->
                setText(String.format(Locale.getDefault(), "%.2f", (float) animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    public interface EndListener {
        void onEndFinish();
    }
}
