/*
 * Draws a centred row of circleCount dots and redraws whenever the count, a colour or the selected
 * page changes. Only onPageSelected moves the highlight; scroll progress is ignored, so the
 * highlight jumps to the new page rather than animating.
 */
package com.daltetix.chadaoforandroid.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * The image viewer's page dots: one circle a page, the selected one drawn larger and in its own
 * colour.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int selected;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // The base radius is 3dp converted to pixels.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = radius * 4;
        // Centres the row. Example: at density 2 the radius is 6 and the spacing 24, so five dots
        // span 96 px between the outer centres; in a 300 px view the first centre sits at 102 and
        // the last at 198.
        float start = (getWidth() - spacing * (circleCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean isSelected = i == selected;
            paint.setColor(isSelected ? selectedCircleColor : normalCircleColor);
            // The selected dot is drawn at 1.5 times the radius, which is 9 px in that example.
            canvas.drawCircle(start + i * spacing, y, isSelected ? radius * 1.5f : radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
