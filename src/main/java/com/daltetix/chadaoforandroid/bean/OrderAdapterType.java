/*
 * One row of a flattened order list for a multi-item adapter. getItemType hands back the public
 * type field unchanged, so whoever builds the rows must set type to a view type the adapter has
 * registered.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the flat order list: 0 title, 1 goods, 2 count and state, 3 order payment.
 */
public class OrderAdapterType implements MultiItemEntity {
    public int type;
    public String order_id;
    public String storeName;
    public String storeId;
    public String stateDesc;
    public OrderGoodsBean extendOrderGoods;
    public String count;
    public String payMount;
    public String shippingFee;
    public String evaluationState;
    public List<OrderGoodsBean> goodsList;
    public String goodsId;
    public String pay_sn;
    public String orderSn;

    @Override
    public int getItemType() {
        return type;
    }
}
