/*
 * Builds one item_gift row per cart gift entry after clearing the old rows, like the purchase gift
 * list, but each row's count text depends on comparing the gift count with the stock.
 */
package com.daltetix.chadaoforandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsCarGiftBean;

import java.util.List;

public class ShopCarGiftLinearLayout extends LinearLayout {

    private Context context;

    public ShopCarGiftLinearLayout(Context context) {
        this(context, null);
    }

    public ShopCarGiftLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCarGiftLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setDataList(List<GoodsCarGiftBean> list) {
        // Null or empty input leaves the current rows untouched.
        if (list == null || null != list && 0 == list.size()) return;
        this.removeAllViews();
        initViewWithAll(list);
    }

    private void initViewWithAll(List<GoodsCarGiftBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GoodsCarGiftBean bean = list.get(i);
            //  根据datas直接动态创建View.
            View view = getView(bean);
            addView(view);

        }
    }

    private View getView(GoodsCarGiftBean bean) {
        // Inflated without attaching, so the addView in initViewWithAll adds it once.
        View v = LayoutInflater.from(context).inflate(R.layout.item_gift, this, false);
        TextView tvItemGiftName = v.findViewById(R.id.tvItemGiftName);
        TextView tvItemGiftNum = v.findViewById(R.id.tvItemGiftNum);
        tvItemGiftName.setText(bean.gift_goodsname);
        // goods_storage is a string parsed for each row, and non-numeric text throws
        // NumberFormatException. For example, gift_num 3 with storage "2" shows the fixed 已赠完
        // text, while 2 with "2" shows X2.
        if (bean.gift_num > Integer.parseInt(bean.goods_storage)) {
            tvItemGiftNum.setText("已赠完");
        } else {
            tvItemGiftNum.setText(String.format("X%s", bean.gift_num));
        }
        return v;
    }
}
