/*
 * Shows stores as rows with a name and a checkbox that mirrors each StoreAllBean's isChoose flag.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;

import java.util.List;

public class StoreCompareAdapter extends BaseTeaAdapter<Object> {

    public StoreCompareAdapter(List<Object> data, RecyclerView recyclerView) {
        super(R.layout.item_shop_sell, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, true, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are typed Object, so each one must be a StoreAllBean or the cast throws.
        StoreAllBean storeInfo = (StoreAllBean) item;
        helper.setText(R.id.itemTvPartFrontShopName, storeInfo.shop_name);
        AppCompatCheckBox cbItemStore = helper.getView(R.id.itemCbCheckPartFrontShop);
        // Set on every bind so recycled rows show this store's choice, not the last one shown.
        cbItemStore.setChecked(storeInfo.isChoose);
    }
}
