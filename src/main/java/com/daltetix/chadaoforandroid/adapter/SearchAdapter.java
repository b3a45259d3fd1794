/*
 * Lists HistoryBean entries, writing each item's keyWord into the single text view of the
 * item_search row. It passes false to the base constructor and for both setLoadModule flags, the
 * same setup as the revenue account list, and binds nothing else.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.HistoryBean;

import java.util.List;

public class SearchAdapter extends BaseTeaAdapter<HistoryBean> {


    public SearchAdapter(@Nullable List<HistoryBean> data, RecyclerView rv) {
        super(R.layout.item_search, data, rv, false);
    }

    @Override
    protected void initLoadModule(boolean isFrist) {
        this.setLoadModule(isFrist, false, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.tvItemSearch, item.keyWord);
    }

}
