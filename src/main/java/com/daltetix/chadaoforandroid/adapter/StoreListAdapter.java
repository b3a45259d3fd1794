/*
 * Lists stores as rows with a name and a checkbox that mirrors each StoreAllBean's isChoose flag.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;

import java.util.List;

public class StoreListAdapter extends BaseTeaAdapter<StoreAllBean> {
    public StoreListAdapter(List<StoreAllBean> data, RecyclerView recyclerView) {
        super(R.layout.item_store_list, data, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAllBean item) {
        helper.setText(R.id.tvChooseStoreName, item.shop_name);
        AppCompatCheckBox cbChooseStoreName = helper.getView(R.id.cbChooseStoreName);
        // The checkbox only reflects isChoose. Setting it on every bind stops a recycled row from
        // keeping another store's state.
        cbChooseStoreName.setChecked(item.isChoose);
    }
}
