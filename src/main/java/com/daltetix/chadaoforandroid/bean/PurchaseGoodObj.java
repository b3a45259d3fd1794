/*
 * Pairs a count string with a goods_list of PurchaseGoodsArrObj entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseGoodObj {

    /**
     * count : 8
     * goods_list : [{"goods_id":"362054","goods_commonid":"362052","goods_name":"item接口商品","goods_type":"2","goods_image":"","goods_price":"0.00","supply_price":"0.00","outer_sku":"519807561","goods_serial":"","spec_str":""}]
     */

    public String count;
    public List<PurchaseGoodsArrObj> goods_list;

}
