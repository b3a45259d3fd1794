/*
 * Draws a timeline down the left of a list. getItemOffsets shifts every item right by a 40dp
 * column. onDraw then draws a vertical line segment and a dot centred in that column for each
 * visible child. The first and last adapter items cut the line at their centre, so it does not run
 * past the ends.
 */
package com.daltetix.chadaoforandroid.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 时间轴: 列表左侧留出一栏, 画一条竖线, 每项在竖线上一个圆点
 */
public class TimeAxisDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int axisWidth;
    private final float radius;

    public TimeAxisDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: a 40dp column, a 5dp dot radius and a 1dp line width.
        axisWidth = (int) (40 * density);
        radius = 5 * density;
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStrokeWidth(density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = axisWidth;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no adapter, count is 0 and no position equals -1 (except views without a position),
        // so every segment spans the full height of its child.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The line sits in the middle of the reserved column, after the list's left padding.
        float x = parent.getPaddingLeft() + axisWidth / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            float cy = child.getTop() + child.getHeight() / 2f;
            float top = position == 0 ? cy : child.getTop();
            // A list of one item gives top and bottom both at its centre, so only the dot shows.
            float bottom = position == count - 1 ? cy : child.getBottom();
            c.drawLine(x, top, x, bottom, paint);
            c.drawCircle(x, cy, radius, paint);
        }
    }
}
