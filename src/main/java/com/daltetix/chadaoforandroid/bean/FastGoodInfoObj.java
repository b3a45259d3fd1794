/*
 * A goods row in an arrival detail, used as an item in a multi-type list adapter whose view type
 * comes from islargess.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 到货历史详情-商品信息表头
 */
public class FastGoodInfoObj implements MultiItemEntity {
    public String billid;       // 订单号
    public String goodsid;      // 商品编号
    public String name;         // 商品名称
    public String code;         // 商品条码
    public String specs;        // 商品规格
    public String quantity;     // 数量
    public String price;        // 单价
    public String islargess;
    public String goods_image;

    /**
     * Parses islargess as the view type, so "1" gives type 1; null or non-numeric text such as
     * "abc" throws inside parseInt and falls back to type 0.
     */
    @Override
    public int getItemType() {
        try {
            return Integer.parseInt(islargess);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
