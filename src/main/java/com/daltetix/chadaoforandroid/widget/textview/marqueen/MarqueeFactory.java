/*
 * Turns a list of data items into views for a MarqueeView through the subclass's
 * generateMarqueeItemView, one view per item in order. Each view's tap goes to the item click
 * listener with a ViewHolder carrying the view, the item and its index.
 * MarqueeView.setMarqueeFactory registers itself here and copies the views; after that, each
 * setData rebuilds the views and pushes them to the attached MarqueeView again.
 */
package com.daltetix.chadaoforandroid.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per data item for a MarqueeView and reports taps on them.
 *
 * @param <T> the item view
 * @param <E> the data item
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private OnItemClickListener<T, E> mOnItemClickListener;
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mViews.clear();
        // A null list leaves no views.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                T view = generateMarqueeItemView(data.get(i));
                ViewHolder<T, E> holder = new ViewHolder<>(view, data.get(i), i);
                // The listener field is read at tap time, so setOnItemClickListener works before
                // or after setData.
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(holder.mView, holder);
                    }
                });
                mViews.add(view);
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.setMarqueeFactory(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Returns the live list, not a copy; MarqueeView only reads it.
     */
    List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedToMarqueeView(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(V view, ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public final V mView;
        public final E data;
        public final int position;

        ViewHolder(V view, E data, int position) {
            this.mView = view;
            this.data = data;
            this.position = position;
        }

        public E getData() {
            return data;
        }
    }
}
