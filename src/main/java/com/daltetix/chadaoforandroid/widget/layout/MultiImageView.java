/*
 * Lays out picture URLs as Glide-loaded image views and rebuilds all children whenever the list or
 * the view's width changes. setList stores the list and the single picture's size. It builds at
 * once if the view already has a width; otherwise it waits for layout, where onSizeChanged posts a
 * build for the new width. build clears every child, then makes either one image view sized from
 * the stored width and height or horizontal rows of square cells. Each image reports its index to
 * the click listener.
 */
package com.daltetix.chadaoforandroid.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Picture grid of a post: one picture is shown alone at its own aspect ratio (width and height
 * as given, fitted to the view's width), two or more in rows of three square cells.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private List<String> mList;
    private int mImageWidth;
    private int mImageHeight;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> list, int width, int height) {
        mList = list;
        mImageWidth = width;
        mImageHeight = height;
        // Before the first layout the width is still 0, so building has to wait for onSizeChanged.
        if (getWidth() > 0) {
            build(getWidth());
        } else {
            requestLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted so the children are added after the current layout pass rather than in the
            // middle of it.
            post(() -> build(w));
        }
    }

    private void build(int width) {
        removeAllViews();
        if (mList == null || mList.isEmpty()) return;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int available = width - getPaddingLeft() - getPaddingRight();
        if (mList.size() == 1) {
            int w = available;
            // Example: available 900 with a 1200x800 picture gives 900*800/1200 = 600; with no
            // size given it falls back to 900*2/3 = 600.
            int h = mImageWidth > 0 && mImageHeight > 0 ? available * mImageHeight / mImageWidth : available * 2 / 3;
            addView(createImage(0, w, h, 0));
            return;
        }
        // Example: available 900 with a 12px gap (4dp at density 3) gives (900-24)/3 = 292 per
        // cell; pixels lost to rounding stay on the right.
        int cell = (available - gap * (COLUMNS - 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < mList.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on, so five pictures make rows of three
            // and two; rows after the first get a top gap, and cells after the first in a row get
            // a left gap.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            row.addView(createImage(i, cell, cell, i % COLUMNS == 0 ? 0 : gap));
        }
    }

    private ImageView createImage(int position, int w, int h, int leftMargin) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(w, h);
        params.leftMargin = leftMargin;
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        // position is captured for each view, so a click reports the index in mList as it was at
        // build time.
        Glide.with(getContext()).load(mList.get(position)).into(imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
