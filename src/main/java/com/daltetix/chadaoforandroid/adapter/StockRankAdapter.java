/*
 * Renders stock ranking rows, each with a goods picture, a serial number based on position, a
 * count, and either a stock value or a number of days. The fields present in each item decide
 * which count and which last column appear.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StatisticStockGoodsObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

import java.util.List;
import java.util.Locale;

public final class StockRankAdapter extends BaseTeaAdapter<StatisticStockGoodsObj> {

    public StockRankAdapter(List<StatisticStockGoodsObj> data, RecyclerView recyclerView) {
        super(R.layout.item_stock_rank, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, true, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticStockGoodsObj item) {
        // Loads with home_scroll_default as the placeholder and automatic disk caching.
        GlideUtil.glidePlaceHolder(getContext(), item.goods_image,
            R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.tvAdapterStockRankGoodsPic));  // 商品图片
        // The serial number is 10000 plus the adapter position, so position 0 shows "10000" and
        // position 5 shows "10005".
        helper.setText(R.id.tvAdapterStockRankNumber, String.format(Locale.getDefault(), "%d", 10000 + helper.getAdapterPosition()));  // 编号
        // Shows goods_storage when it is non-empty and falls back to total otherwise.
        helper.setText(R.id.tvAdapterStockRankGoodsSort, StringUtils.isEmpty(item.goods_storage) ? item.total : item.goods_storage); // 商品种类
        // A non-empty storage_worth prints as "¥ " plus the value. Otherwise the day count prints
        // followed by "天".
        helper.setText(R.id.tvAdapterStockRankGoodsPrice,
            StringUtils.isEmpty(item.storage_worth) ? item.day + "天" : String.format("¥ %s", item.storage_worth)); // 积压天数或库存价值
    }
}
