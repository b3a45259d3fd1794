/*
 * On the first touch of every gesture, asks the parent chain to stop intercepting, so the list
 * keeps the whole gesture whatever its direction.
 */
package com.daltetix.chadaoforandroid.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps its parents from taking over its touch gestures.
 */
public class DisInterceptTouchRecyclerView extends RecyclerView {

    public DisInterceptTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN alone is enough, because the request lasts until the gesture ends and
        // ViewGroup clears it before the next one starts.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
