/*
 * Holds a header AnimateScrollView and walks its children's view trees to find the row
 * AnimateScrollViews and scroll them all to one x. A row scroller calls syncScroll with itself as
 * the source, and the header and the other rows follow. The mSyncing flag drops the nested calls
 * that their own scrollTo triggers. Rows that attach later are aligned in onChildAttachedToWindow,
 * and keepLocation realigns all current rows.
 */
package com.daltetix.chadaoforandroid.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.chadaoforandroid.widget.sroll.AnimateScrollView;

/**
 * List of table rows that scroll sideways together with a header scroller: every row's
 * AnimateScrollView keeps the header's horizontal position.
 */
public class FreeRecyclerView extends RecyclerView {
    private AnimateScrollView mScrollView;
    private boolean mSyncing;

    public FreeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(AnimateScrollView scrollView) {
        mScrollView = scrollView;
    }

    /**
     * Moves every row to the header's horizontal position.
     */
    public void keepLocation() {
        if (mScrollView != null) {
            syncScroll(mScrollView, mScrollView.getScrollX());
        }
    }

    /**
     * Scrolls the header and all rows but source to x.
     */
    public void syncScroll(AnimateScrollView source, int x) {
        // scrollTo on another AnimateScrollView re-enters here through its onScrollChanged;
        // without this flag the rows would keep sending updates back and forth.
        if (mSyncing) return;
        mSyncing = true;
        if (mScrollView != null && mScrollView != source) {
            mScrollView.scrollTo(x, 0);
        }
        for (int i = 0; i < getChildCount(); i++) {
            scrollRow(getChildAt(i), source, x);
        }
        mSyncing = false;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (mScrollView != null) {
            // A recycled row may still hold an old offset; passing a null source makes sure it is
            // moved.
            scrollRow(child, null, mScrollView.getScrollX());
        }
    }

    /**
     * Recursion stops at the first AnimateScrollView on each branch, so views nested inside a
     * scroller are never visited.
     */
    private static void scrollRow(View view, AnimateScrollView source, int x) {
        if (view instanceof AnimateScrollView) {
            if (view != source) {
                view.scrollTo(x, 0);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollRow(group.getChildAt(i), source, x);
            }
        }
    }
}
