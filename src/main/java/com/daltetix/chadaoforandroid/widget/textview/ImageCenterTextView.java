/*
 * Shifts the canvas by ImageCenterText.offset around the normal TextView drawing; View.draw paints
 * the background before onDraw, so the background stays put while the text and drawables move.
 */
package com.daltetix.chadaoforandroid.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its left or right drawable together with the text as one centred block,
 * instead of pinning the drawable to the view's edge.
 */
public class ImageCenterTextView extends AppCompatTextView {

    public ImageCenterTextView(Context context, AttributeSet attrs) {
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
