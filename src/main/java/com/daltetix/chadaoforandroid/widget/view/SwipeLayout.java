/*
 * Slides its last child left by up to the first child's width, uncovering the first child, which
 * layout pins to the right edge. onInterceptTouchEvent takes over a mostly horizontal drag once it
 * passes the touch slop. onTouchEvent then follows the finger and, on release, snaps open or
 * closed around half the menu width. Once laid out, open and close move the front with a 200 ms
 * animation. Swiping is off until isState(true), and nothing moves with fewer than two children.
 */
package com.daltetix.chadaoforandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row with a menu behind it: the first child is the menu, aligned to the right, the last child is
 * the front, which slides left to uncover the menu. Swiping works only while the state set by
 * isState is true; turning it off closes the row.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * false until isState(true); both touch methods check it first.
     */
    private boolean mEnable;
    /**
     * Set only by open and close; a drag that has not been released does not change it.
     */
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * Front translation at the down event, so a drag continues from an open row as well as from a
     * closed one.
     */
    private float mStartTranslation;
    private final int mTouchSlop;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View front() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        // The menu always sits at the right edge, under the front.
        View menu = getChildAt(0);
        int width = right - left;
        // width is right minus left, the layout's own width; the menu keeps the vertical placement
        // FrameLayout gave it and is moved flush to the right edge using its measured width.
        menu.layout(width - menu.getMeasuredWidth(), menu.getTop(), width, menu.getBottom());
    }

    /**
     * Turns swiping on or off; off also closes the row.
     */
    public void isState(boolean enable) {
        mEnable = enable;
        if (!enable) {
            close();
        }
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        if (front() == null) return;
        slideTo(-menuWidth());
        mOpen = true;
    }

    private void close() {
        slideTo(0);
        mOpen = false;
    }

    private void slideTo(float translation) {
        View front = front();
        if (front == null) return;
        // Before the first layout there is nothing on screen to animate, so the translation is set
        // at once.
        if (isLaidOut()) {
            front.animate().translationX(translation).setDuration(200).start();
        } else {
            front.setTranslationX(translation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || front() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start and returns false, so the front's children still receive the
                // tap.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = front().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Example with a 16 px slop: moving 20 px left and 5 px down takes over the
                // gesture; 20 px left and 30 px down does not, which leaves the scroll to the
                // parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Keeps a scrolling parent, such as a list, from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || front() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = front().getTranslationX();
                // Returning true here, when no child took the down event, keeps the rest of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamps to -menuWidth..0. Example with a 120 px menu: from closed, a finger 80 px
                // left gives -80; from open at -120, a finger 40 px right also gives -80.
                float translation = Math.max(-menuWidth(), Math.min(0, mStartTranslation + ev.getX() - mDownX));
                front().setTranslationX(translation);
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Past half the menu the row opens, otherwise it closes: -80 with a 120 px
                    // menu is below -60 and opens, while -50 closes. A touch with no move leaves
                    // the row as it was.
                    if (front().getTranslationX() < -menuWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
