/*
 * Spaces a grid whose adapter position 0 is a header. The header gets no offsets, and the cells
 * after it share equal gaps.
 */
package com.daltetix.chadaoforandroid.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 带一个头部的网格间距: 头部(位置 0)不留间距, 其后的格子等间距排列
 */
public class HeadGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HeadGridSpacingItemDecoration(Context context) {
        // Spacing is 1dp rounded to whole pixels, e.g. 3 at density 2.75.
        this.spacing = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Shifting by one makes the header -1, which is skipped, and the first cell after it
        // column 0.
        int position = parent.getChildAdapterPosition(view) - 1;
        if (position < 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than a grid is treated as a single column.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % spanCount;
        // With spacing 3 and spanCount 3, the left/right offsets are 0/2, 1/1 and 2/0, leaving 3px
        // between neighbours.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = spacing;
    }
}
