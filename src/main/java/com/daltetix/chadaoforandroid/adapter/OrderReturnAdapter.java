/*
 * Shows one row per returned good, with its image, name and a "退款N件" line carrying the returned
 * quantity. The base adapter is given the row layout and the RecyclerView, and load behaviour is
 * set through setLoadModule.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.OrderReturnGoodBean;
import com.daltetix.chadaoforandroid.glide.module.GlideApp;

import java.text.MessageFormat;
import java.util.List;

public class OrderReturnAdapter extends BaseTeaAdapter<OrderReturnGoodBean> {
    public OrderReturnAdapter(List<OrderReturnGoodBean> data, RecyclerView recyclerView) {
        super(R.layout.adapter_order_return_item, data, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean isRefresh) {
        setLoadModule(isRefresh, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnGoodBean item) {
        ImageView pic = helper.getView(R.id.ivAdapterOrderGoodsPic);
        // Loads the goods image with Glide, showing the default drawable until the load finishes
        // and scaling it with fitCenter.
        GlideApp.with(getContext())
                .load(item.goods_image)
                .placeholder(R.drawable.home_scroll_default)
                .fitCenter()
                .into(pic);
        helper.setText(R.id.ivAdapterOrderGoodsName, item.goods_name);
        helper.setText(R.id.ivAdapterSendOrderGoodsState, MessageFormat.format("退款{0}件",item.goods_num));
    }
}
