/*
 * Defines a base for quick adapters that never page. The list constructor passes false for load
 * more, and the load-more hook does nothing.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseNoMoreAdapter<T> extends BaseTeaAdapter<T> {

    public BaseNoMoreAdapter(int layoutResId, RecyclerView recyclerView) {
        super(layoutResId, recyclerView);
    }

    public BaseNoMoreAdapter(int layoutResId, List<T> list, RecyclerView recyclerView) {
        super(layoutResId, list, recyclerView, false);
    }

    /**
     * The base constructor calls this hook, so leaving it empty means no load-more switches are
     * set at construction.
     */
    @Override
    protected void initLoadModule(boolean enableLoadMore) {
        //没有LoadMore
    }
}
