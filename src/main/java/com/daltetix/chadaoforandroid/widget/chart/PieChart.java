package com.daltetix.chadaoforandroid.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: one slice per value, sized by its share of the total, coloured in turn from a fixed
 * palette; the labels are listed beside the pie with their colours.
 */
public class PieChart extends View {
    private static final int[] COLORS = {
            0xFF4AA74C, 0xFFE69D11, 0xFFE34D59, 0xFF3D7FE0, 0xFF8E5DD6, 0xFF29B3B3, 0xFFF27A3B, 0xFF9E9E9E};
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the slices: labels.get(i) names values.get(i).
     */
    public void setData(List<String> labels, List<Float> values) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.values.clear();
        this.values.addAll(values);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (Float value : values) {
            total += value;
        }
        if (total <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float diameter = Math.min(height, width / 2);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - diameter) / 2;
        rect.set(left, top, left + diameter, top + diameter);
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            float sweep = values.get(i) / total * 360f;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, start, sweep, true, paint);
            start += sweep;
        }
        // legend
        paint.setTextSize(12 * density);
        float lineHeight = 20 * density;
        float x = left + diameter + 16 * density;
        float y = getPaddingTop() + (height - lineHeight * labels.size()) / 2 + lineHeight / 2;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(x, y - 5 * density, x + 10 * density, y + 5 * density, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(labels.get(i), x + 16 * density, y + 4 * density, paint);
            y += lineHeight;
        }
    }
}
