/*
 * Draws a light grey 1px divider along the right and bottom of each grid cell. getItemOffsets
 * reserves that pixel and onDraw paints into it beneath the children. isGridItem decides which
 * views count as cells, for both offsets and drawing. Full-span rows, such as a header, get
 * neither offsets nor lines.
 */
package com.daltetix.chadaoforandroid.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 首页宫格的分割线: 每格右边和下边各一条 1px 细线, 头部不画
 */
public class HomeDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public HomeDividerDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves 1px on the right and bottom for the lines drawn in onDraw.
        if (isGridItem(view, parent)) outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isGridItem(child, parent)) continue;
            // The vertical line runs 1px past the bottom so it fills the corner where it meets the
            // bottom line.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }

    private boolean isGridItem(View view, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, or layouts other than a grid, get no divider.
        if (position < 0 || !(lm instanceof GridLayoutManager)) return false;
        GridLayoutManager glm = (GridLayoutManager) lm;
        // An item spanning every column is not a cell: with spanCount 4, a span size of 4 gives
        // false and 1 gives true.
        return glm.getSpanSizeLookup().getSpanSize(position) < glm.getSpanCount();
    }
}
