/*
 * Drops the default background and instead paints a line along the bottom after the text is drawn.
 * The line is 1 dp in the hint colour when unfocused and 2 dp in the text colour when focused.
 */
package com.daltetix.chadaoforandroid.widget.edittext.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText drawn with a flat underline that thickens while focused.
 */
public class MaterialEditText extends AppCompatEditText {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = (isFocused() ? 2 : 1) * density;
        linePaint.setColor(isFocused() ? getCurrentTextColor() : getCurrentHintTextColor());
        // Scroll offsets are added because the canvas moves with the text's scroll; this keeps the
        // line at the visible bottom edge. For example, a 100 px field scrolled 40 px down draws
        // the line at y 140.
        float bottom = getHeight() + getScrollY();
        canvas.drawRect(getScrollX(), bottom - stroke, getScrollX() + getWidth(), bottom, linePaint);
    }
}
