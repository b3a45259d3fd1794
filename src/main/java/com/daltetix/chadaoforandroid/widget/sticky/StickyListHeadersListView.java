/*
 * Shows a sectioned list by wrapping the caller's StickyListHeadersAdapter in a WrapperAdapter,
 * which stacks a header above every row whose header id differs from the row before, and by laying
 * a FrameLayout over the top of a ListView to hold the pinned header. Every scroll callback of the
 * inner ListView passes the first visible position to updateStickyHeader. That method asks the
 * adapter for that position's header and swaps it into the overlay only when a different view
 * comes back, and the callback then goes on to the caller's listener. Nothing is listed until
 * setAdapter installs the wrapper, and the wrapper reads the current mAdapter on every call.
 */
package com.daltetix.chadaoforandroid.widget.sticky;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * List in sections: each section's header is shown above its first row, and the header of the
 * section at the top stays pinned while its rows scroll under it. Positions are the adapter's
 * own: headers add no rows.
 */
public class StickyListHeadersListView extends FrameLayout {
    private final ListView mList;
    /**
     * Added after mList, so it is drawn over the list's top edge; its height follows the header it
     * holds.
     */
    private final FrameLayout mHeaderContainer;
    private StickyListHeadersAdapter mAdapter;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * The view now in mHeaderContainer, handed back to the adapter as the view to reuse; when the
     * adapter rebinds and returns it, the container's children are left untouched.
     */
    private View mStickyHeader;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderContainer = new FrameLayout(context);
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This is the inner list's only scroll listener; callers attach theirs through
        // setOnScrollListener, and this one forwards to it after updating the pinned header.
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        mList.setAdapter(new WrapperAdapter());
        // Shows the first position's header at once instead of waiting for the first scroll
        // callback; with an empty adapter, position 0 is out of range and the overlay is hidden.
        updateStickyHeader(0);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setSelection(int position) {
        mList.setSelection(position);
    }

    private void updateStickyHeader(int first) {
        // Hides the overlay when there is no adapter or first is outside 0..count-1, as in an
        // empty list. Otherwise it shows the header of position first and replaces the overlay's
        // child only when the adapter returns a new view instead of rebinding mStickyHeader.
        if (mAdapter == null || first < 0 || first >= mAdapter.getCount()) {
            mHeaderContainer.setVisibility(GONE);
            return;
        }
        mHeaderContainer.setVisibility(VISIBLE);
        View header = mAdapter.getHeaderView(first, mStickyHeader, mHeaderContainer);
        if (header != mStickyHeader) {
            mHeaderContainer.removeAllViews();
            mHeaderContainer.addView(header);
            mStickyHeader = header;
        }
    }

    private boolean startsSection(int position) {
        // A row starts a section when it is the first row or its header id differs from the row
        // above; ids 7, 7, 9 give section starts at positions 0 and 2 only.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /**
     * One list row: the section header when the row starts a section, then the adapter's row.
     */
    private static class WrapperView extends LinearLayout {
        View header;
        View item;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private class WrapperAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the caller's adapter, so its notifyDataSetChanged reaches
            // the ListView without the wrapper relaying it.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled wrapper when one is given and hands its old row and header to the
            // adapter as convert views.
            WrapperView wrapper = convertView instanceof WrapperView ? (WrapperView) convertView : new WrapperView(getContext());
            View item = mAdapter.getView(position, wrapper.item, wrapper);
            View header = null;
            if (startsSection(position)) {
                header = mAdapter.getHeaderView(position, wrapper.header, wrapper);
            }
            // The wrapper is emptied and rebuilt on every bind, because its previous use may have
            // had a header this position lacks, or the adapter may have returned different views.
            wrapper.removeAllViews();
            // wrapper.header is kept even when no header is added, so a later bind at a section
            // start can hand it back for reuse.
            if (header != null) {
                wrapper.addView(header);
                wrapper.header = header;
            }
            wrapper.addView(item);
            wrapper.item = item;
            return wrapper;
        }
    }
}
