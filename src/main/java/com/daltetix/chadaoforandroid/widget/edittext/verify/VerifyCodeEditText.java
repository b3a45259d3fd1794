/*
 * A numeric password field, capped at six characters, whose own drawing replaces the text. onDraw
 * paints six equal boxes across the width and a dot in each box up to the current text length.
 * After every edit the view is redrawn and the listener gets onChange, then onComplete once the
 * length reaches six. clearInputValue empties the field, which first causes onChange with empty
 * text, and then calls onClear.
 */
package com.daltetix.chadaoforandroid.widget.edittext.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box code input for a numeric password: each typed digit shows as a dot in its box. The
 * listener hears every change, the moment all six digits are in, and the clearing of the input.
 */
public class VerifyCodeEditText extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnInputListener mListener;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        // The cursor is hidden because the text is never drawn; typed digits show only as dots.
        setCursorVisible(false);
        setGravity(Gravity.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six, so longer pasted text is cut and onComplete always
        // receives exactly six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#FFCCCCCC"));
        dotPaint.setColor(Color.parseColor("#FF333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // The redraw above runs even without a listener, so the dots stay in step with the
                // text.
                if (mListener == null) return;
                String content = s.toString();
                mListener.onChange(content);
                // This fires on every edit that leaves six characters, so deleting and retyping
                // the last digit fires onComplete again.
                if (content.length() == COUNT) {
                    mListener.onComplete(content);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Boxes are square: the height follows the width of one box unless the layout fixes it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a measured width of 600 px gives a height of 100 px.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / COUNT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / COUNT;
        // Half the stroke width insets each rectangle so its border lies fully inside its own box.
        // For example, width 600 at density 2 gives boxes 100 wide, and the first is drawn from x
        // 1 to 99.
        float half = boxPaint.getStrokeWidth() / 2;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < COUNT; i++) {
            rect.set(i * box + half, half, (i + 1) * box - half, getHeight() - half);
            canvas.drawRect(rect, boxPaint);
            if (i < length) {
                // Each dot's radius is an eighth of the box's shorter side, for example 12.5 px in
                // a 100 x 100 box.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(box, getHeight()) / 8, dotPaint);
            }
        }
    }

    public String getInputValue() {
        // Returns an empty string, never null.
        return getText() == null ? "" : getText().toString();
    }

    public void clearInputValue() {
        setText("");
        if (mListener != null) {
            mListener.onClear();
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public interface OnInputListener {
        void onComplete(String content);

        void onChange(String content);

        void onClear();
    }
}
