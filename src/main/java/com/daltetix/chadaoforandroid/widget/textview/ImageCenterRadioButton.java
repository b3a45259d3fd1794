/*
 * Draws a radio button whose text and side drawable shift together toward the middle: onDraw moves
 * the canvas by ImageCenterText.offset before the normal drawing and restores it afterwards, so
 * the shift applies only to this pass.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton that draws its left or right drawable together with the text as one centred block.
 */
public class ImageCenterRadioButton extends AppCompatRadioButton {

    public ImageCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(ImageCenterText.offset(this), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
