/*
 * Binds each ordered good to a row showing its image, name, price and quantity. A shipment line
 * and a refund line appear only when deliver_goods_num or refund_num is set. The shipment text
 * embeds an index label shared by all rows, which setNewDataIndex replaces together with the data.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.text.MessageFormat;
import java.util.List;

/**
 * @des:OrderDetailAdapter.............
 */

public class PurchaseOrderDetailAdapter extends BaseTeaAdapter<PurchaseGoodBean> {

    /**
     * Shared label inserted into every row's shipment text until setNewDataIndex changes it.
     */
    private String index = "一次";

    public PurchaseOrderDetailAdapter(List<PurchaseGoodBean> list,
                                      RecyclerView recyclerView) {
        super(R.layout.adapter_order_goods_item,list,recyclerView,false);
    }

    @Override
    protected void initLoadModule(boolean isPullToRefresh) {
        super.setLoadModule(isPullToRefresh,false,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodBean item) {
        GlideUtil.glidePlaceHolder(getContext(),item.image_url,R.drawable.home_scroll_default,false,DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivAdapterOrderGoodsPic));
        helper.setText(R.id.ivAdapterOrderGoodsName,item.goods_name);
        helper.setText(R.id.ivAdapterOrderGoodsPrice, NumberUtil.getNoZeroCurrency(item.goods_price));
        helper.setText(R.id.ivAdapterOrderGoodsNumber,String.format("X %s",item.goods_num));
        // An empty deliver_goods_num hides the shipment line. Otherwise, with the default index
        // and a count of 3, the line reads 第一次发货 X 3.
        if (StringUtils.isEmpty(item.deliver_goods_num)) helper.setGone(R.id.ivAdapterSendOrderGoodsState,true);
        else {
            helper.setGone(R.id.ivAdapterSendOrderGoodsState,false);
            helper.setText(R.id.ivAdapterSendOrderGoodsState,String.format("第%s发货 X %s" ,index,item.deliver_goods_num));
        }
        // The refund line is hidden when refund_num is empty, though its text is still set.
        helper.setGone(R.id.ivAdapterOrderGoodsReturnNumber,StringUtils.isEmpty(item.refund_num));
        helper.setText(R.id.ivAdapterOrderGoodsReturnNumber, MessageFormat.format("退款{0}件" , item.refund_num));
    }

    /**
     * The index is stored before setNewData, so rows bound from the new data already use it.
     */
    public void setNewDataIndex(String index,List<PurchaseGoodBean> data) {
        this.index = index;
        super.setNewData(data);
    }
}
