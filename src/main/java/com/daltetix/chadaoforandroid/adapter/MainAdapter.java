/*
 * Displays GoodsDetail items as text rows showing good_name, and passes the caller's
 * enableSwipeRefresh flag through to BaseTeaAdapter.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsDetail;

import java.util.List;

public class MainAdapter extends BaseTeaAdapter<GoodsDetail> {
    public MainAdapter(@Nullable List<GoodsDetail> data, RecyclerView recyclerView, boolean enableSwipeRefresh) {
        super(R.layout.adapter_item_main, data, recyclerView, enableSwipeRefresh);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetail item) {
        helper.setText(R.id.adapter_good_name, item.good_name);
    }

    @Override
    protected void initLoadModule(boolean enableSwipe) {
        // Does nothing when the load-more module is absent. Otherwise load-more is switched on or
        // off by enableSwipe, fires by itself when scrolling reaches the end, and the end view
        // does not respond to clicks.
        if (getLoadMoreModule() == null) return;
        getLoadMoreModule().setEnableLoadMore(enableSwipe);
        getLoadMoreModule().setAutoLoadMore(true);
        getLoadMoreModule().setEnableLoadMoreEndClick(false);
    }

}
