/*
 * Pages its two children vertically by moving both with one shared offset, mOffset. Each child is
 * laid out at full size, one below the other, starting at that offset. onInterceptTouchEvent takes
 * over a vertical drag only when the visible page can scroll no further that way, and onTouchEvent
 * then moves the offset with the finger, clamped between closed and open. On release the page
 * switches if the pull covered more than SWITCH_FRACTION of the height. animateTo then moves the
 * offset to the chosen end and tells the listener the status once the move settles. While a slide
 * animation runs, no new drag is intercepted.
 */
package com.daltetix.chadaoforandroid.widget.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically: the first child (the goods summary) fills the view, the second
 * (the details) waits below it. Pulling up at the end of the first page slides the details in
 * (Status.OPEN); pulling down at the top of the details slides back (Status.CLOSE).
 */
public class SlideDetailsLayout extends ViewGroup {
    /** share of the height a pull must cover to switch pages */
    private static final float SWITCH_FRACTION = 0.2f;

    public enum Status {
        CLOSE, OPEN
    }

    /**
     * Changed as soon as a switch is decided, before the slide ends; the listener hears the new
     * status only afterwards.
     */
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    private final int mTouchSlop;
    private float mDownY;
    private float mDownX;
    /** current vertical shift of both pages, 0 (closed) to -height (open) */
    private float mOffset;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    /**
     * Goes back to the first page, animated when smooth is true.
     */
    public void smoothClose(boolean smooth) {
        // Does nothing when already closed, so no animation runs and the listener is not called.
        if (mStatus != Status.CLOSE) {
            mStatus = Status.CLOSE;
            animateTo(0, smooth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the given size whatever the measure mode and gives each child exactly that size,
        // so each page is as tall as this view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // While open, the details page must stay in view after a resize, so the offset follows the
        // new height; for example, growing from 800 to 900 px moves it from -800 to -900.
        if (mStatus == Status.OPEN) {
            mOffset = -h;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Both pages move together. For example, with height 800 and offset -300, the first page
        // spans -300 to 500 and the second 500 to 1300.
        int top = (int) mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + height);
            top += height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to switch to, and during a slide new drags
        // are left to the children.
        if (getChildCount() < 2 || mAnimator != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // Only a mostly vertical move beyond the touch slop counts, so taps and sideways
                // swipes stay with the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // An upward pull (dy < 0) on the first page is taken only once that page can
                    // scroll no further toward its end; until then the page scrolls itself.
                    if (mStatus == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1)) {
                        // mDownY is reset so onTouchEvent measures the drag from this point,
                        // without a jump by the slop distance.
                        mDownY = ev.getY();
                        return true;
                    }
                    if (mStatus == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1)) {
                        mDownY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        // The offset where the current status rests; the drag is measured from here.
        float base = mStatus == Status.OPEN ? -height : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming the down event lets this view receive the rest of the gesture when no
                // child takes it.
                return getChildCount() >= 2;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The offset is clamped to the two ends. For example, with height 800 while open
                // (base -800), a drag down by 100 gives -700, but a drag up stays at -800.
                mOffset = Math.max(-height, Math.min(0, base + dy));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = Math.abs(mOffset - base);
                // For example, a height of 800 needs a move above 160 px; a shorter pull snaps
                // back to the current status.
                if (moved > height * SWITCH_FRACTION) {
                    mStatus = mStatus == Status.OPEN ? Status.CLOSE : Status.OPEN;
                }
                animateTo(mStatus == Status.OPEN ? -height : 0, true);
                return true;
            default:
                return true;
        }
    }

    private void animateTo(float target, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Captured now so the listener gets the status this slide was started for.
        final Status status = mStatus;
        // Without smoothing, the offset jumps to the target and the listener is told at once.
        if (!smooth) {
            mOffset = target;
            requestLayout();
            notifyStatus(status);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            requestLayout();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before notifying so that new drags can be intercepted again.
                mAnimator = null;
                notifyStatus(status);
            }
        });
        mAnimator.start();
    }

    private void notifyStatus(Status status) {
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }

    /**
     * Whether the view or any view inside it can still scroll in the direction (1 = towards the
     * end, -1 = towards the start).
     */
    private static boolean canScroll(View view, int direction) {
        // A view that cannot scroll itself may hold one that can, such as a list inside a plain
        // container, so visible children are searched in depth.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }
}
