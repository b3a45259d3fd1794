/*
 * Binds goods for a fast-arrival detail screen, reusing the layouts of FastArrivalGoodAdapter:
 * type 0 is a goods row with price, type 1 a gift row without. Items here are FastGoodInfoObj,
 * read through name, price and quantity, and no marker view is touched.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.FastGoodInfoObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class FastArrivalGoodDetailAdapter extends BaseTeaMultiItemAdapter<FastGoodInfoObj, BaseViewHolder> {

    public FastArrivalGoodDetailAdapter(List<FastGoodInfoObj> list) {
        super(list);
        // Type 0 and 1 must match FastGoodInfoObj.getItemType, the same mapping as
        // FastArrivalGoodAdapter.
        addItemType(0, R.layout.item_reception_doods);
        addItemType(1, R.layout.item_gift_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FastGoodInfoObj fastGoodsObj) {
        // Types other than 0 and 1 leave the row unbound.
        switch (fastGoodsObj.getItemType()) {
            case 0:
                GlideUtil.glidePlaceHolder(getContext(), fastGoodsObj.goods_image, R.drawable.home_scroll_default,
                        false, DiskCacheStrategy.AUTOMATIC, baseViewHolder.getView(R.id.ivItemDetailGoodPic));
                baseViewHolder.setText(R.id.ivItemDetailGoodName, fastGoodsObj.name);
                baseViewHolder.setText(R.id.ivItemDetailGoodPrice, NumberUtil.getNoZeroCurrency(fastGoodsObj.price));
                // quantity goes through NumberUtil.replaceStrZero and gets an "X " prefix,
                // matching the list adapter's count format.
                baseViewHolder.setText(R.id.ivItemDetailGoodNumber, String.format("X %s", NumberUtil.replaceStrZero(fastGoodsObj.quantity)));
                break;
            case 1:
                GlideUtil.glidePlaceHolder(getContext(), fastGoodsObj.goods_image, R.drawable.home_scroll_default,
                        false, DiskCacheStrategy.AUTOMATIC, baseViewHolder.getView(R.id.ivItemGiftGoodsPic));
                baseViewHolder.setText(R.id.ivItemGiftGoodsName, fastGoodsObj.name);
                baseViewHolder.setText(R.id.ivItemGiftGoodsNumber, String.format("X %s", NumberUtil.replaceStrZero(fastGoodsObj.quantity)));
                break;
        }
    }
}
