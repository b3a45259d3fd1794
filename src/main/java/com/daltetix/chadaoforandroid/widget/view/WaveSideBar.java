/*
 * Divides its height inside the padding into 27 equal slots, draws each letter centred in its slot
 * near the right edge, and maps the touch y to a slot. While a finger is down, the selected letter
 * is drawn bold in the selected colour, and it and its two neighbours on each side move left;
 * lifting or cancelling clears the selection.
 */
package com.daltetix.chadaoforandroid.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the letters A to Z and #. Touching or dragging over it picks the letter
 * under the finger, which bulges out to the left, and reports each newly picked letter.
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no finger is down, and all letters then stay in line.
     */
    private int selected = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        onSelectIndexItemListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
        // Letters take 80% of a slot, at most 12 dp.
        textPaint.setTextSize(Math.min(itemHeight * 0.8f, 12 * density));
        float x = getWidth() - getPaddingRight() - 10 * density;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            // The baseline puts each glyph's vertical centre at its slot's centre; ascent is
            // negative.
            float y = getPaddingTop() + itemHeight * (i + 0.5f) - (textPaint.ascent() + textPaint.descent()) / 2;
            float shift = 0;
            if (selected >= 0) {
                int distance = Math.abs(i - selected);
                // The shift is 24 dp for the selected letter, 16 dp one slot away, 8 dp two slots
                // away and none further.
                if (distance < 3) {
                    shift = (3 - distance) * 8 * density;
                }
            }
            textPaint.setColor(i == selected ? Color.parseColor("#FF4AA74C") : Color.GRAY);
            textPaint.setFakeBoldText(i == selected);
            canvas.drawText(INDEX_ITEMS[i], x - shift, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
                // Example: 540 px tall with no padding gives 20 px slots, and y 105 gives slot 5,
                // F. A y above or below the bar is clamped to A or #.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Only a change of slot redraws and reports, so dragging inside one slot reports
                // once; after lifting, selected is -1, and touching the same letter reports it
                // again.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                // Returning true on the down event keeps the move and up events coming.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
