/*
 * Pauses all Glide requests for this context while the list settles after a fling, and resumes
 * them on idle or drag.
 */
package com.daltetix.chadaoforandroid.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView that pauses Glide's image requests while a fling settles and resumes them after.
 */
public class GlideStateRecyclerView extends RecyclerView {

    public GlideStateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_SETTLING) {
            Glide.with(getContext()).pauseRequests();
        } else {
            // This branch runs for both IDLE and DRAGGING, so touching the list during a fling
            // also resumes loading.
            Glide.with(getContext()).resumeRequests();
        }
    }
}
