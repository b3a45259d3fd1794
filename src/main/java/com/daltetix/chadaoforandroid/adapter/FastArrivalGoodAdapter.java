/*
 * Binds fast-arrival order goods with two layouts chosen by each item's type: type 0 is a regular
 * goods row with price and count, type 1 a gift row without price. Both rows show a marker view
 * only for goods whose suda_goods is "0".
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.FastGoodsObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class FastArrivalGoodAdapter extends BaseTeaMultiItemAdapter<FastGoodsObj, BaseViewHolder> {

    public FastArrivalGoodAdapter(List<FastGoodsObj> list) {
        super(list);
        // The type numbers must match what FastGoodsObj.getItemType returns; 0 maps to the goods
        // layout and 1 to the gift layout.
        addItemType(0, R.layout.item_reception_doods);
        addItemType(1, R.layout.item_gift_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FastGoodsObj fastGoodsObj) {
        // Any other type binds nothing.
        switch (fastGoodsObj.getItemType()) {
            case 0:
                GlideUtil.glidePlaceHolder(getContext(), fastGoodsObj.goods_image, R.drawable.home_scroll_default,
                        false, DiskCacheStrategy.AUTOMATIC, baseViewHolder.getView(R.id.ivItemDetailGoodPic));
                baseViewHolder.setText(R.id.ivItemDetailGoodName, fastGoodsObj.goods_name);
                baseViewHolder.setText(R.id.ivItemDetailGoodPrice, NumberUtil.getNoZeroCurrency(fastGoodsObj.goods_price));
                // goods_num goes through NumberUtil.replaceStrZero and gets an "X " prefix.
                baseViewHolder.setText(R.id.ivItemDetailGoodNumber, String.format("X %s", NumberUtil.replaceStrZero(fastGoodsObj.goods_num)));
                // setGone hides the view when its flag is true, so the marker shows only when
                // suda_goods equals "0". A null or "1" value hides it, as StringUtils.equals
                // compares nulls without throwing.
                baseViewHolder.setGone(R.id.itemFastEmpty, !StringUtils.equals("0", fastGoodsObj.suda_goods));
                break;
            case 1:
                GlideUtil.glidePlaceHolder(getContext(), fastGoodsObj.goods_image, R.drawable.home_scroll_default,
                        false, DiskCacheStrategy.AUTOMATIC, baseViewHolder.getView(R.id.ivItemGiftGoodsPic));
                baseViewHolder.setText(R.id.ivItemGiftGoodsName, fastGoodsObj.goods_name);
                baseViewHolder.setText(R.id.ivItemGiftGoodsNumber, String.format("X %s", NumberUtil.replaceStrZero(fastGoodsObj.goods_num)));

                // Same marker rule as the goods row, applied to the gift layout's own view.
                baseViewHolder.setGone(R.id.itemFastGiftEmpty, !StringUtils.equals("0", fastGoodsObj.suda_goods));
                break;
        }
    }
}
