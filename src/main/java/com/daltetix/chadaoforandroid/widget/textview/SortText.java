/*
 * Draws a text view with two stacked triangles after its first line of text and keeps a sort order
 * that performClick flips only while the view is selected. The selection itself is never changed
 * here: callers set it through resetState, which also sets the order and redraws.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Sort header: a tap on the selected header flips its order between 1 (ascending) and 2
 * (descending); a tap on an unselected one keeps its order. Two small arrows after the text show
 * the order, the active one in the text colour.
 */
public class SortText extends AppCompatTextView {
    private int state = 1;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SortText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablePadding(0);
        // Adds 12 dp of right padding so the arrows, which start 4 dp after the text and are 6 dp
        // wide, stay inside the view.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + dp(12), getPaddingBottom());
    }

    public int getState() {
        return state;
    }

    public void resetState(boolean selected) {
        // Selecting or deselecting this way always resets the order to ascending.
        resetState(selected, 1);
    }

    public void resetState(boolean selected, int state) {
        this.state = state;
        setSelected(selected);
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The order flips before the click listener runs, so the listener reads the new state.
        if (isSelected()) {
            // Any state other than 1 flips to 1, so a value such as 3 set through resetState
            // becomes ascending on the next click.
            state = state == 1 ? 2 : 1;
            invalidate();
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getLayout() == null) return;
        // x is the right end of the first text line plus 4 dp, and half is each arrow's half width
        // and its height. At density 3, half is 9 px and the two arrows leave a 6 px gap centred
        // on the view's middle.
        float x = getCompoundPaddingLeft() + getLayout().getLineRight(0) + dp(4);
        float cy = getHeight() / 2f;
        float half = dp(3);
        int inactive = 0xFFBBBBBB;
        // upper arrow: ascending
        arrowPaint.setColor(isSelected() && state == 1 ? getCurrentTextColor() : inactive);
        path.reset();
        path.moveTo(x, cy - dp(1));
        path.lineTo(x + 2 * half, cy - dp(1));
        path.lineTo(x + half, cy - dp(1) - half);
        path.close();
        canvas.drawPath(path, arrowPaint);
        // lower arrow: descending
        arrowPaint.setColor(isSelected() && state == 2 ? getCurrentTextColor() : inactive);
        path.reset();
        path.moveTo(x, cy + dp(1));
        path.lineTo(x + 2 * half, cy + dp(1));
        path.lineTo(x + half, cy + dp(1) + half);
        path.close();
        canvas.drawPath(path, arrowPaint);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
