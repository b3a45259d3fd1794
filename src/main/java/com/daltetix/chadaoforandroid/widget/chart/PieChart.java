/*
 * A plain View with no drawing or measuring of its own; whatever it shows comes from the
 * background other code gives it.
 */
package com.daltetix.chadaoforandroid.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pie chart area: ChartCreateUtil.showChart draws the slices as its background.
 */
public class PieChart extends View {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
