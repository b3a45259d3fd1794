/*
 * Draws a filled dome in a fixed color. onMeasure pins the height and records the measured size,
 * and onDraw uses that size to place an oversized oval whose upper arc alone shows inside the
 * view.
 */
package com.daltetix.chadaoforandroid.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class OvalView extends View {

    private Paint paint;
    private RectF rect = new RectF();
    private int measuredWidth;
    private int measuredHeight;

    public OvalView(Context context) {
        this(context, null);
    }

    public OvalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#EC5355"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, but height is forced to exactly 25dp whatever the
        // layout asks.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(25), MeasureSpec.EXACTLY));

        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval reaches 25dp past each side, and with a 25dp height its bottom sits at 100dp,
        // so its centre is at 50dp and only its top quarter shows, a shallow curve.
        rect.set(-SizeUtils.dp2px(25), 0, measuredWidth + SizeUtils.dp2px(25),
                measuredHeight * 2 + SizeUtils.dp2px(50));
        // Sweeping -180 degrees from 0 traces the upper half, and useCenter false fills between
        // the arc and its chord.
        canvas.drawArc(rect, 0, -180, false, paint);
    }
}
