/*
 * Copies its horizontal offset onto one paired view and tracks whether it sits at the left edge.
 * Pairing two views with each other works: the partner's scrollTo calls back here, but by then the
 * offsets match and the chain stops.
 */
package com.daltetix.chadaoforandroid.widget.sroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that moves a paired scroller along with it. The listener hears 0 when it
 * comes back to its left edge and 1 when it leaves it.
 */
public class MySyncHorizontalScrollView extends HorizontalScrollView {
    private MySyncHorizontalScrollView mSyncView;
    private OnScrollViewListener mListener;
    /**
     * Starts at 0, so no callback fires until the view first leaves the left edge.
     */
    private int mState = 0;

    public MySyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSyncView(MySyncHorizontalScrollView syncView) {
        mSyncView = syncView;
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The equality check ends the back-and-forth between two views paired with each other; the
        // partner keeps its own vertical offset.
        if (mSyncView != null && mSyncView.getScrollX() != l) {
            mSyncView.scrollTo(l, mSyncView.getScrollY());
        }
        int state = l == 0 ? 0 : 1;
        if (state != mState) {
            mState = state;
            if (mListener != null) {
                mListener.onScrollStateChanged(state);
            }
        }
    }

    public interface OnScrollViewListener {
        void onScrollStateChanged(int state);
    }
}
