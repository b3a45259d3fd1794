/*
 * Shows a supplier's goods as rows holding a picture and a price formatted by
 * NumberUtil.getCurrency.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.SupplierGoodsBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class SupplierGoodAdapter extends BaseTeaAdapter<SupplierGoodsBean> {
    public SupplierGoodAdapter(List<SupplierGoodsBean> data, RecyclerView recyclerView) {
        super(R.layout.item_supplier_good, data, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, false, false);
    }

    /**
     * The picture loads with home_scroll_default as its placeholder and automatic disk caching.
     * The price is goods_price formatted as currency.
     */
    @Override
    protected void convert(BaseViewHolder helper, SupplierGoodsBean item) {
        // 图片
        GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivAdapterSupplierGoodPic));
        // 价格
        helper.setText(R.id.tvAdapterSupplierGoodPrice, NumberUtil.getCurrency(item.goods_price));
    }
}
