/*
 * Reports every horizontal scroll change to a listener and, when its tag is a FreeRecyclerView, to
 * that list's syncScroll with itself as the source, so scrolling any row or the header moves all
 * the others. Whoever binds the row must set the tag.
 */
package com.daltetix.chadaoforandroid.widget.sroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.daltetix.chadaoforandroid.widget.recycle.FreeRecyclerView;

/**
 * Horizontal scroller of a table header or row. Tagged with a FreeRecyclerView, its scrolling is
 * mirrored to the header and every row of that list; the listener hears the new left edge.
 */
public class AnimateScrollView extends HorizontalScrollView {
    private OnScrollViewListener mListener;

    public AnimateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any other tag, or none, skips the sync; the listener still hears every change, including
        // those caused by syncing.
        if (getTag() instanceof FreeRecyclerView) {
            ((FreeRecyclerView) getTag()).syncScroll(this, l);
        }
        if (mListener != null) {
            mListener.onScrollChanged(l);
        }
    }

    public interface OnScrollViewListener {
        void onScrollChanged(int left);
    }
}
