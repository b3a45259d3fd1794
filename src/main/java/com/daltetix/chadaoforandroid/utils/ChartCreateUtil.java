/*
 * Draws a pie chart of payment amounts by setting a custom Drawable as the PieChart's background.
 * showChart converts each entry's pay_code_amounts into a sweep angle in proportion to its share
 * of the total. PieDrawable paints those sweeps as filled wedges, clockwise from the top, with one
 * color per list index.
 */
package com.daltetix.chadaoforandroid.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.daltetix.chadaoforandroid.bean.OrderStatBean;
import com.daltetix.chadaoforandroid.widget.chart.PieChart;

import java.util.List;

/**
 * desc   : 饼图: 按各支付方式金额的占比画扇形
 */
public final class ChartCreateUtil {
    /**
     * The six colors repeat in order, so a seventh entry gets the first color again.
     */
    private static final int[] COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#F5A623"), Color.parseColor("#7ED321"),
            Color.parseColor("#D0021B"), Color.parseColor("#9013FE"), Color.parseColor("#50E3C2")};

    private ChartCreateUtil() {
    }

    public static void showChart(PieChart pieChart, List<OrderStatBean> list) {
        float total = 0;
        for (OrderStatBean bean : list) total += bean.pay_code_amounts;
        final float[] sweeps = new float[list.size()];
        for (int i = 0; i < sweeps.length; i++) {
            // For example, amounts 30, 10 and 20 give a total of 60 and sweeps of 180, 60 and 120
            // degrees. A total of zero or less gives every slice a sweep of 0, so nothing is
            // drawn. An empty list gives an empty array.
            sweeps[i] = total > 0 ? list.get(i).pay_code_amounts * 360f / total : 0;
        }
        pieChart.setBackground(new PieDrawable(sweeps));
    }

    private static class PieDrawable extends Drawable {
        private final float[] sweeps;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        PieDrawable(float[] sweeps) {
            this.sweeps = sweeps;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the shorter side, so the pie is a circle centred in the bounds.
            // Bounds of 200 by 100 give r = 50.
            float r = Math.min(b.width(), b.height()) / 2f;
            oval.set(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r);
            // On a Canvas, -90 degrees points straight up, and positive sweeps run clockwise.
            float start = -90;
            for (int i = 0; i < sweeps.length; i++) {
                paint.setColor(COLORS[i % COLORS.length]);
                // useCenter=true joins each arc to the centre, so the slices are filled wedges,
                // not rings.
                canvas.drawArc(oval, start, sweeps[i], true, paint);
                start += sweeps[i];
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The corners outside the circle stay unpainted, so the drawable is not opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
