/*
 * Lists brand entries from BaseInfoGcOrBrand data, showing each brand_name in the single text view
 * of the item_lead_in_brand row.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;

import java.util.List;

public class LeadInBrandAdapter extends BaseTeaAdapter<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> {
    public LeadInBrandAdapter(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> beans, RecyclerView rv) {
        super(R.layout.item_lead_in_brand, beans, rv, false);
    }

    @Override
    protected void initLoadModule(boolean enableSwipe) {
        // Load-more setup is handed entirely to setLoadModule from BaseTeaAdapter, passing
        // enableSwipe and two false flags.
        setLoadModule(enableSwipe, false, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean item) {
        holder.setText(R.id.tvAdapterBrand, item.brand_name);
    }
}
