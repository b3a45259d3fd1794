// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar), written from the app's calls:
// a row of starCount stars (5 unless set), filled up to the star value set, part-filled for a fraction.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mStarPadding;
    private int mStarCount = 5;
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are not read here, so stars stay 16dp with 4dp gaps and fixed colours, and a
     * touch never changes the rating. The real RatingBar takes its star count, images, size and
     * clickability from its attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = 16 * density;
        mStarPadding = 4 * density;
        mEmptyPaint.setColor(0xFFDDDDDD);
        mFillPaint.setColor(0xFFFFB400);
    }

    public void setStar(float star) {
        mStar = star;
        invalidate();
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(mStarCount * mStarSize + (mStarCount - 1) * mStarPadding) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(mStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2);
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            star(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star in the square at (left, top). */
    private void star(float left, float top) {
        mStarPath.reset();
        float r = mStarSize / 2;
        float cx = left + r;
        float cy = top + r;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) mStarPath.moveTo(x, y);
            else mStarPath.lineTo(x, y);
        }
        mStarPath.close();
    }
}
