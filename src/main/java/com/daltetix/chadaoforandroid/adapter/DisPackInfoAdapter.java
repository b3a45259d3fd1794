/*
 * Binds discount packages into rows with name and goods count, price, purchase limit, date range
 * and a state label. Each row also holds a horizontal strip of the package's goods through a
 * nested ImageAdapter. Load more is always enabled from the constructor.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.DiscountPackageListOBJ;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class DisPackInfoAdapter extends BaseTeaAdapter<DiscountPackageListOBJ> {


    public DisPackInfoAdapter(List<DiscountPackageListOBJ> datas, RecyclerView recyclerView) {
        // The fixed true enables load more, and initLoadModule below adds auto-load on and
        // end-click off.
        super(R.layout.item_dis_pack_layout, datas, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean enableLoadMore) {
        setLoadModule(enableLoadMore, true, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DiscountPackageListOBJ item) {
        RecyclerView imageRecycler = baseViewHolder.getView(R.id.recyclerViewGoodsImage);
        // bl_name "A" with goods_count "3" yields "A（3件商品）".
        baseViewHolder.setText(R.id.tvAdapterDiscountName, String.format("%s（%s件商品）", item.bl_name, item.goods_count));
        // The price text comes from NumberUtil.getNoZeroCurrency applied to bl_discount_price.
        baseViewHolder.setText(R.id.tvAdapterDiscountPrice, NumberUtil.getNoZeroCurrency(item.bl_discount_price));
        baseViewHolder.setText(R.id.tvAdapterDiscountNumber, String.format("限购%s套", item.bl_quota));
        // bl_starttime and bl_endtime are joined with 至 into one range string.
        baseViewHolder.setText(R.id.tvAdapterDiscountTime, String.format("%s至%s", item.bl_starttime, item.bl_endtime));
        // bl_state "0" gives 未开始 and "1" gives 进行中. Any other value, including null since
        // TextUtils.equals accepts null, gives 已结束, each with its own colour.
        if (TextUtils.equals("0", item.bl_state)) {
            //未开始
            baseViewHolder.setText(R.id.tvAdapterDiscountState, "未开始");
            baseViewHolder.setTextColor(R.id.tvAdapterDiscountState, Color.parseColor("#FF545454"));
        } else if (TextUtils.equals("1", item.bl_state)) {
            //进行中
            baseViewHolder.setText(R.id.tvAdapterDiscountState, "进行中");
            baseViewHolder.setTextColor(R.id.tvAdapterDiscountState, Color.parseColor("#FFF5595A"));
        } else {
            //已结束
            baseViewHolder.setText(R.id.tvAdapterDiscountState, "已结束");
            baseViewHolder.setTextColor(R.id.tvAdapterDiscountState, Color.parseColor("#FF7A7A7A"));
        }
        initRecyclerView(imageRecycler, item);
    }

    /**
     * Builds a new horizontal ImageAdapter for each bind when the package has goods.
     */
    private void initRecyclerView(RecyclerView imageRecycler, DiscountPackageListOBJ item) {
        if (item.goods_list != null && item.goods_list.size() > 0) {
            imageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ImageAdapter imageAdapter = new ImageAdapter(item.goods_list, imageRecycler);
            imageRecycler.setAdapter(imageAdapter);
        }
    }
}
